/*
 * Stand-in H5 host (stubs/hosts, test code): the calls a page of the hybrid host makes to the app.
 * QuaririaJSApi's methods take (data, CompletionHandler) - the DSBridge calling convention - so a page calls
 * window.dsBridge.call(method, args, callback) when the app injected its bridge script (nokeyjs/QuaririaJSBridge.js),
 * else the native object window._dsbridge with DSBridge's wire format {data, _dscbstub}.
 * Methods: closeWindow(), gotoPage({url}), handleEvent({url}); replies are {code:200,message,data} (3000: bad params).
 */
var NokeyBridge = {
  seq: 0,
  call: function (method, args, done) {
    var reply = function (ret) {
      var value = ret;
      if (typeof ret === 'string') { try { value = JSON.parse(ret); } catch (e) { value = ret; } }
      NokeyBridge.show(method + ' -> ' + JSON.stringify(value));
      if (done) done(value);
    };
    if (window.dsBridge && typeof window.dsBridge.call === 'function') {
      return window.dsBridge.call(method, args, reply);
    }
    if (window._dsbridge) {
      var name = 'nokey_cb_' + (++NokeyBridge.seq);
      window[name] = function (ret) { delete window[name]; reply(ret); };
      return window._dsbridge.call(method, JSON.stringify({ data: args === undefined ? null : args, _dscbstub: name }));
    }
    NokeyBridge.show(method + ': no app bridge on this page');
  },
  closeWindow: function () { NokeyBridge.call('closeWindow', {}); },
  gotoPage: function (url) { NokeyBridge.call('gotoPage', { url: url }); },
  handleEvent: function (url, done) { NokeyBridge.call('handleEvent', { url: url }, done); },
  show: function (text) {
    var log = document.getElementById('log');
    if (log) { log.textContent = text + '\n' + log.textContent; }
  }
};
