/* Stand-in for the Facebook Audience Network SDK (not served here): no ad server, so every load answers "no fill". */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.noFill(this);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
