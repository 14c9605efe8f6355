// Stand-in for the Google Mobile Ads SDK's AdSize: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public final class AdSize {

    /** Full width, a banner's height. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    /**
     * Always 50 here; the SDK sizes smart banners by screen height.
     */
    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
