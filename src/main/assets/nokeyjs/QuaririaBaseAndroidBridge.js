/*
 * Base bridge to the app: window.dsBridge.call(method, args, callback) over the native object
 * window._dsbridge that QuaririaWebView adds. The native side takes
 * _dsbridge.call("namespace.method", '{"data": args, "_dscbstub": "callbackName"}') and answers
 * asynchronously with window.callbackName(result), then deletes that callback.
 */
(function () {
  if (window.dsBridge) {
    return;
  }
  var callbackId = 0;
  window.dsBridge = {
    call: function (method, args, callback) {
      if (typeof args === 'function') {
        callback = args;
        args = undefined;
      }
      var arg = { data: args === undefined ? null : args };
      if (typeof callback === 'function') {
        var name = 'dscb' + (callbackId++);
        window[name] = callback;
        arg._dscbstub = name;
      }
      if (!window._dsbridge) {
        return undefined;
      }
      var ret = window._dsbridge.call(method, JSON.stringify(arg));
      try {
        return JSON.parse(ret).data;
      } catch (e) {
        return ret;
      }
    }
  };
})();
