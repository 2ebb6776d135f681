/*
 * QuaririaJSWrapper.call(method, data): the Promise form of QuaririaJSBridge.invoke. It resolves
 * with the answer's data when the app answers code 200 and rejects with the whole answer otherwise.
 */
(function () {
  if (window.QuaririaJSWrapper) {
    return;
  }
  window.QuaririaJSWrapper = {
    call: function (method, data) {
      return new Promise(function (resolve, reject) {
        window.QuaririaJSBridge.invoke(method, data, function (response) {
          if (response && response.code === 200) {
            resolve(response.data);
          } else {
            reject(response);
          }
        });
      });
    }
  };
})();
