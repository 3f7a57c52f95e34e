// Stand-in for Google Mobile Ads' AdListener, which is not served here: the callbacks of an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only three callbacks here, unlike the SDK's AdListener, which also has onAdOpened and
     * onAdClicked.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }
}
