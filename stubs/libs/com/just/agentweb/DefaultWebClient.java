// Stand-in for AgentWeb (Justson/AgentWeb; no registry here serves it): a thin working layer over android.webkit.WebView.
package com.just.agentweb;

public class DefaultWebClient {
    /** How links to other apps (non-web schemes) are handled: DISALLOW keeps them from opening. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
