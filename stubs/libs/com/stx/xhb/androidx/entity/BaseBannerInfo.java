// Stand-in for XBanner (com.xhb:xbanner, androidx flavour; no registry here serves it): the banner item interface.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
