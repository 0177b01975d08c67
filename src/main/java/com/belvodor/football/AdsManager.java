/*
 * Sets up the Tapdaq ad SDK and shows its ads from any activity through static methods. init fills
 * a shared TapdaqConfig with test-device and privacy settings, then initialises the SDK with the
 * app and client IDs from string resources. The config stays in a static field so
 * load_and_Show_interstitialAD can initialise again with the same settings. showBannerAd loads a
 * banner into a view in the calling activity's layout, and load_and_Show_interstitialAD chains
 * initialise, load and show through listener callbacks. MainActivity calls init before the other
 * two methods.
 */
package com.belvodor.football;

import android.app.Activity;
import android.widget.Toast;

import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.TMBannerAdView;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.adnetworks.TDMediatedNativeAd;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMAdListenerBase;
import com.tapdaq.sdk.listeners.TMInitListenerBase;

import java.util.Arrays;

public class AdsManager {
    /**
     * Holds the banner view found by the most recent showBannerAd call; each call replaces it with
     * the view from the activity passed in.
     */
    public static TMBannerAdView ad;
    /**
     * Set by init and passed again by load_and_Show_interstitialAD, so that method uses the
     * test-device and privacy settings init chose; it stays null until init runs.
     */
    public static TapdaqConfig config;

    /**
     * Every setting on config is made before initialize is called, because initialize takes the
     * config as an argument. Success shows a short welcome toast on the given activity; failure is
     * ignored and nothing retries.
     */
    public static void  init(final Activity activity)
    {        config = Tapdaq.getInstance().config();
        // Register test device IDs for ad type 4
        config.registerTestDevices(4,
                Arrays.asList("f46e1de0-f959-4da2-873a-12441d95e612"));

        // The user is subject to GDPR
        config.setUserSubjectToGdprStatus(STATUS.TRUE);

        // The user has given consent
        config.setConsentStatus(STATUS.TRUE);

        // The user is not age restricted
        config.setAgeRestrictedUserStatus(STATUS.FALSE);

        // Initialise the Tapdaq SDK
        Tapdaq.getInstance().initialize(
                activity,
                activity.getString(R.string.appID),
                activity.getString(R.string.clientID),
                config,
                new TMInitListenerBase() {
                    @Override
                    public void didInitialise() {

                        Toast.makeText(activity, "welcome", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void didFailToInitialise(TMAdError tmAdError) {
                        // Initialisation failed
                    }
                });
    }
    /**
     * Needs a TMBannerAdView with id adBanner in the activity's current layout, so it must run
     * after setContentView, as it does in EndActivity, MainActivity and MatchSchedule. Loads the
     * placement "cartban" at the standard banner size.
     */
    public static void showBannerAd(final Activity activity)
    {
        ad = activity.findViewById(R.id.adBanner);
        // Every listener callback is empty, so load, refresh and display failures pass silently
        // and nothing retries.
        ad.load(activity, "cartban", TMBannerAdSizes.STANDARD, new TMAdListenerBase() {
            @Override
            public void didLoad() {
            }

            @Override
            public void didLoad(TDMediatedNativeAd tdMediatedNativeAd) {
            }

            @Override
            public void didFailToLoad(TMAdError tmAdError) {
            }

            @Override
            public void didFailToRefresh(TMAdError tmAdError) {
            }

            @Override
            public void didRefresh() {
            }

            @Override
            public void didFailToDisplay(TMAdError tmAdError) {
            }

            @Override
            public void willDisplay() {
            }

            @Override
            public void didDisplay() {
            }

            @Override
            public void didClose() {
            }

            @Override
            public void didClick() {
            }
        });

    }
    /**
     * Runs three steps, each inside the previous one's callback: it initialises the SDK with the
     * stored config, loads the video placement "cartinter", then shows it in didLoad, so the ad
     * appears as soon as loading completes. If initialisation or loading fails, nothing is shown.
     */
    public static void load_and_Show_interstitialAD(final Activity activity)
    {
        Tapdaq.getInstance().initialize(
                activity,
                activity.getString(R.string.appID),
                activity.getString(R.string.clientID),
                config,
                new TMInitListenerBase() {
                    @Override
                    public void didInitialise() {

                        Tapdaq.getInstance().loadVideo(
                                activity,
                                "cartinter",
                                new TMAdListenerBase() {
                                    @Override
                                    public void didLoad() {
                                        // Show events go to a new TMAdListener with no overrides
                                        // here.
                                        Tapdaq.getInstance().showVideo(activity, "cartinter", new TMAdListener());
                                    }

                                    @Override
                                    public void didLoad(TDMediatedNativeAd ad) {

                                    }

                                    @Override
                                    public void didFailToLoad(TMAdError error) {

                                    }

                                    @Override
                                    public void didFailToRefresh(TMAdError error) {

                                    }

                                    @Override
                                    public void didRefresh() {

                                    }

                                    @Override
                                    public void didFailToDisplay(TMAdError error) {

                                    }

                                    @Override
                                    public void willDisplay() {

                                    }

                                    @Override
                                    public void didDisplay() {

                                    }

                                    @Override
                                    public void didClose() {

                                    }

                                    @Override
                                    public void didClick() {

                                    }
                                });
                    }

                    @Override
                    public void didFailToInitialise(TMAdError tmAdError) {
                        // Initialisation failed
                    }
                });
    }
}
