// The app injects "DuanZiObject" with getAppName(), getCompanyName() and getKeFuQQ().
// Opened elsewhere, the page keeps the words already written in the placeholders.
(function () {
  var source = window.DuanZiObject;
  function fill(className, getter) {
    if (!source || typeof source[getter] !== "function") return;
    var value = source[getter]();
    if (!value) return;
    var nodes = document.getElementsByClassName(className);
    for (var i = 0; i < nodes.length; i++) nodes[i].textContent = value;
  }
  fill("app-name", "getAppName");
  fill("company-name", "getCompanyName");
  fill("kefu-qq", "getKeFuQQ");
})();
