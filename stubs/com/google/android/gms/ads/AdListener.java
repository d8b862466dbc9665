// Stand-in for the ad service's listener (an ad service is not rebuilt here): callbacks that the
// app overrides; the stand-in ads never call them.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
