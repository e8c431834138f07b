/*
 * A LinearLayout whose setters attach click listeners to its rate and later children. starAnim
 * staggers a scale pulse across the children of the stars group. The ids must exist in the
 * inflated layout, or findViewById returns null.
 */
package rate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sollelor.R;

/**
 * Root of market_ratelayout: the message, a row of stars and the "rate" and "later" buttons.
 */
public class RateLayoutView extends LinearLayout {
    private static final int STAR_ANIM_TIME = 200;

    public RateLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRateOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.rate).setOnClickListener(listener);
    }

    public void setLaterOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.later).setOnClickListener(listener);
    }

    /** Each star in turn grows and shrinks back. */
    public void starAnim() {
        ViewGroup stars = findViewById(R.id.stars);
        for (int i = 0; i < stars.getChildCount(); i++) {
            final View star = stars.getChildAt(i);
            // Star i starts after i × 200 ms and grows to 1.4 times its size in 200 ms, so with
            // five stars the last one starts at 800 ms.
            star.animate().scaleX(1.4f).scaleY(1.4f).setDuration(STAR_ANIM_TIME).setStartDelay(i * STAR_ANIM_TIME)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // The view's animator keeps the staggered start delay, so it is reset
                            // to zero here and the star shrinks back at once.
                            star.animate().scaleX(1f).scaleY(1f).setStartDelay(0);
                        }
                    });
        }
    }
}
