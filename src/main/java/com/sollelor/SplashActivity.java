/*
 * Shows a splash screen while loading an AdMob and a Facebook interstitial. After 5000 ms it shows
 * the Facebook ad if ready, otherwise the AdMob ad, otherwise goes straight to MainActivity.
 * Closing either ad also calls performActivity, so the main screen opens exactly once per path.
 */
package com.sollelor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import util.AdMobUtils;
import util.FacebookAdsUtils;

public class SplashActivity extends AppCompatActivity {
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    InterstitialAd fbInterstitialAd;
    AdMobUtils adMobUtils;
    FacebookAdsUtils facebookAdsUtils;
    /**
     * Owns the delayed decision task so onDestroy can cancel it.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        loadInterstitialAds();

        // Ads get a fixed 5 s to load; one that loads later is never shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // fbInterstitialAd and interstitialAd are assigned in loadInterstitialAds, which
                // must run before this callback.
                if(fbInterstitialAd.isAdLoaded()){
                    fbInterstitialAd.show();
                }else if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }else{
                    performActivity();
                }
            }
        }, 5000);
    }

    private void loadInterstitialAds() {
        adMobUtils= new AdMobUtils(this);
        facebookAdsUtils= new FacebookAdsUtils(this);

        interstitialAd = adMobUtils.getInterstitialAds(this);
        fbInterstitialAd=facebookAdsUtils.getFbInterstitialAds();

        // The request is marked for a test device ID, which changes how ads are served on that
        // device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("C5238D0C75EBF1916036F4AD5762897A")
                .build();

        interstitialAd.loadAd(adRequest);

        AdSettings.addTestDevice("1d28bf03-44e0-484c-87cd-c84a15058bfd");

        fbInterstitialAd.loadAd();

        // Load errors are only logged; navigation then depends on the 5 s timer finding no ad
        // loaded.
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Leaving the main flow waits until the user dismisses the ad.
                performActivity();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("=== fb error :- ",adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("=== fb load :- ","load ");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("=== admob load :- ","load ");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("=== admob failed :- ",""+i);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                performActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the pending 5 s task so it cannot show an ad or start MainActivity after the
        // splash is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void performActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
