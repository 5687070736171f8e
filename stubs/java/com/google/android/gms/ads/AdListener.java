/*
 * Stand-in for the ad service's listener (not served here): the callbacks the app overrides. The
 * stand-in ad never fills, so none of them is called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
