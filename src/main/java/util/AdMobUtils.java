/*
 * Shows an AdMob banner from the activity's layout and builds interstitial ads for callers to
 * load. The banner view is looked up at construction and again on each loadBanner call. The public
 * adview field is also read by the Facebook helper to hide this banner.
 */
package util;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sollelor.R;

public class AdMobUtils {

    private Activity mActivity;
    public AdView adview;

    public AdMobUtils(Activity mActivity) {
        this.mActivity = mActivity;
        adview = mActivity.findViewById(R.id.adView);
    }

    public void loadBanner(){
        // Looked up again so that a view added after construction is found; returns early when the
        // layout has no adView.
        adview = mActivity.findViewById(R.id.adView);
        if (adview == null)
            return;

        AdRequest request = new AdRequest.Builder()
                .addTestDevice("C5238D0C75EBF1916036F4AD5762897A")
                .build();
        // Visibility follows the load outcome: the banner is shown on success and set to GONE on
        // failure, so it takes no space.
        adview.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d("==== loaded :- ", "load");
                adview.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("==== admob  error :- ", errorCode + "");
                adview.setVisibility(View.GONE);
            }

        });
        adview.loadAd(request);
    }

    /**
     * Creates an Interstitial ad with the AdMob unit id; the caller loads it
     *
     * @return reference to InterstitialAd
     */
    public InterstitialAd getInterstitialAds(Activity activity) {
        InterstitialAd mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getResources().getString(R.string.admob_init_id));
        return mInterstitialAd;
    }

}
