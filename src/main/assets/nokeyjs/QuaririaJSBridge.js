/*
 * QuaririaJSBridge.invoke(method, data, callback): sends one call to the app and hands its answer
 * ({code, message, data}) to callback. It goes through the WebAppInterface added as window.android
 * (setWebAppInterfaceImpl; its methods take (json data, callbackName)) when that has the method,
 * else through dsBridge to QuaririaJSApi (setWebViewEventListener).
 */
(function () {
  if (window.QuaririaJSBridge) {
    return;
  }
  var callbackId = 0;

  function parse(ret) {
    if (typeof ret === 'string') {
      try {
        return JSON.parse(ret);
      } catch (e) {
        return ret;
      }
    }
    return ret;
  }

  window.QuaririaJSBridge = {
    invoke: function (method, data, callback) {
      var done = function (ret) {
        if (typeof callback === 'function') {
          callback(parse(ret));
        }
      };
      if (window.android && typeof window.android[method] === 'function') {
        var name = 'quaririacb' + (callbackId++);
        window[name] = function (ret) {
          delete window[name];
          done(ret);
        };
        return window.android[method](JSON.stringify(data === undefined ? {} : data), name);
      }
      if (window._dsbridge && window.dsBridge) {
        return window.dsBridge.call(method, data, done);
      }
      done({ code: -1, message: 'no app bridge for ' + method, data: null });
    }
  };
})();
