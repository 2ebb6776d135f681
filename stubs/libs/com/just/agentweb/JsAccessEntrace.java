// Stand-in for AgentWeb (Justson/AgentWeb; no registry here serves it): a thin working layer over android.webkit.WebView.
// Calls a JavaScript function of the page: quickCallJs("f", "a", "b") runs f('a','b').
package com.just.agentweb;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsAccessEntrace {
    private final WebView webView;

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    public void quickCallJs(String method, ValueCallback<String> callback, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; params != null && i < params.length; i++) {
            if (i > 0) js.append(',');
            js.append(quote(params[i]));
        }
        js.append(')');
        webView.post(() -> webView.evaluateJavascript(js.toString(), callback));
    }

    public void quickCallJs(String method, String... params) {
        quickCallJs(method, null, params);
    }

    private static String quote(String s) {
        if (s == null) return "null";
        return "'" + s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n") + "'";
    }
}
