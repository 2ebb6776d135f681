// Stand-in for AgentWeb (Justson/AgentWeb; no registry here serves it): a thin working layer over android.webkit.WebView.
// Base of the page client: keeps non-web schemes from opening other apps when AgentWeb says so, and shows the
// AgentWeb main-frame error view when the page fails to load.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        String scheme = url == null ? null : url.getScheme();
        boolean web = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        return !web && agentWeb != null && agentWeb.blocksOtherPages();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && agentWeb != null) agentWeb.showErrorView();
    }
}
