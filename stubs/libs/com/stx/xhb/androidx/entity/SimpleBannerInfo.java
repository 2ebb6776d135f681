// Stand-in for XBanner (com.xhb:xbanner, androidx flavour; no registry here serves it): the banner item base class
// whose subclasses give the image source with getXBannerUrl(); it has no title.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
