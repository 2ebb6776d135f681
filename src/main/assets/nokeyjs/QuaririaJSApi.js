/*
 * window.quaririaJSApi: what a page calls on the app. closeWindow() closes the web page,
 * gotoPage(url) opens url, handleEvent(url) lets the app handle an event url and resolves with
 * its result. Each returns a Promise (QuaririaJSWrapper). The page may set onShow / onHide on
 * this object: the app calls them when the screen resumes and pauses (WebViewLifecycleObserver).
 */
(function () {
  if (window.quaririaJSApi) {
    return;
  }
  window.quaririaJSApi = {
    closeWindow: function () {
      return window.QuaririaJSWrapper.call('closeWindow', {});
    },
    gotoPage: function (url) {
      return window.QuaririaJSWrapper.call('gotoPage', { url: url });
    },
    handleEvent: function (url) {
      return window.QuaririaJSWrapper.call('handleEvent', { url: url });
    }
  };
})();
