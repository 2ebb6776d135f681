// Stand-in for AgentWeb (Justson/AgentWeb; no registry here serves it): a thin working layer over android.webkit.WebView.
// The UI controller the page's permission refusals are reported to.
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
    public void onPermissionsDeny(String[] permissions, String permissionType, String action) {
    }
}
