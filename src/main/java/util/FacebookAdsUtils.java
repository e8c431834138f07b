/*
 * Loads a Facebook banner into the activity's banner_container and falls back to the AdMob banner
 * when it fails. The constructor creates an AdMobUtils for the same activity. On error, the
 * listener calls its loadBanner; on success, it hides any AdMob banner view so that only one
 * banner shows. fbBanner must run before destroyAds, since adViewBanner is set only there.
 */
package util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.sollelor.R;

public class FacebookAdsUtils {
    private Activity mActivity;
    /**
     * Package-private and overwritten by each getFbInterstitialAds call, so it holds only the
     * latest ad.
     */
    InterstitialAd interstitialAd;
    private AdView adViewBanner;
    private AdMobUtils admobUtils;


    public FacebookAdsUtils(Activity mActivity) {
        this.mActivity = mActivity;
        admobUtils = new AdMobUtils(mActivity);
    }

    /**
     * Creates a fb Interstitial ad; the caller loads it
     *
     * @return reference to InterstitialAd
     */
    public InterstitialAd getFbInterstitialAds() {
        interstitialAd = new InterstitialAd(mActivity, mActivity.getResources().getString(R.string.fb_init_id));
        return interstitialAd;
    }

    public void fbBanner() {

        // The activity's layout must have banner_container as a LinearLayout.
        LinearLayout adContainer = mActivity.findViewById(R.id.banner_container);
        adViewBanner = new AdView(mActivity, mActivity.getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        adViewBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // fall back to the AdMob banner
                Log.d("==== fb  error :- ", adError + "");
                admobUtils.loadBanner();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // adview was looked up in the AdMobUtils constructor and is null when the layout
                // has no adView.
                if (admobUtils.adview != null) {
                    admobUtils.adview.setVisibility(View.GONE);
                }


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adContainer.addView(adViewBanner);
        adViewBanner.loadAd();
    }

    public void destroyAds() {
        adViewBanner.destroy();
    }
}
