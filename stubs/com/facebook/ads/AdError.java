/* Stand-in for the Facebook Audience Network SDK (not served here): no ad server, so every load answers "no fill". */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Answers on the main looper the listener set by then. */
    static void noFill(final Ad ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = ad instanceof AdView ? ((AdView) ad).listener : ((InterstitialAd) ad).listener;
                if (listener != null) {
                    listener.onError(ad, NO_FILL);
                }
            }
        });
    }
}
