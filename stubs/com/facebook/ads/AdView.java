/* Stand-in for the Facebook Audience Network SDK (not served here): no ad server, so every load answers "no fill". */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.noFill(this);
    }

    public void destroy() {
        listener = null;
    }
}
