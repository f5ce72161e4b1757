/*
 * Sets up shared configuration and the mobile ads SDK at process start, then tries to show an
 * app-open ad each time the app comes to the foreground. Activity lifecycle callbacks record the
 * last started activity, which the foreground handler uses as the ad's host. The inner manager
 * owns the single cached ad, its load time and the loading and showing flags. Showing an ad
 * consumes it, and the dismiss or failure callback clears it and starts loading the next one.
 * Callers such as the splash screen use the public showAdIfAvailable with a listener to learn when
 * to continue, whether or not an ad appeared.
 */
package com.welbetor.photoinformationviewer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.welbetor.photoinformationviewer.shared.EEConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class MainApplication
        extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Assigned in onCreate, so getAppContext returns null if called before the application is
     * created.
     */
    private static Context context;
    private AppOpenAdManager appOpenAdManager;
    private Activity currentActivity;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EEConfig.shared().start(this);
        registerActivityLifecycleCallbacks(this);

        Log.v("AdSdk", "*****************************");
        Log.v("AdSdk", "初始化");
        Log.v("AdSdk", "*****************************");

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        MainApplication.context = this;
        // ProcessLifecycleOwner sends ON_START when the first activity starts after all were
        // stopped, including the first launch; at that point nothing is cached yet, so the first
        // call only starts a load.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Activity starts and ON_START events both dereference the manager; they are delivered
        // only after onCreate returns, so it exists by then.
        appOpenAdManager = new AppOpenAdManager();
    }

    public static Context getAppContext() {
        return MainApplication.context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    /**
     * The listener fires right away when no fresh ad is cached, or later when a shown ad is
     * dismissed or fails to show, so callers always get exactly one completion per call that is
     * not rejected as already showing.
     */
    public void showAdIfAvailable(
            @NonNull final Activity activity,
            @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is on screen, the ad's own activity starts; skipping it keeps the app's
        // activity as the host for the next foreground ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private class AppOpenAdManager {

        private static final String LOG_TAG = "AppOpenAdManager";
        private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

        /**
         * Null when nothing is loaded or once the ad has been shown; a stale ad stays referenced
         * until replaced.
         */
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;

        /**
         * Wall-clock milliseconds of the last successful load; used only for the freshness check.
         */
        private long loadTime = 0;

        public AppOpenAdManager() {
        }

        /**
         * Does nothing while a request is in flight or a fresh ad is cached; both callbacks clear
         * isLoadingAd, so a failed load is retried on the next show attempt.
         */
        private void loadAd(Context context) {
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, AD_UNIT_ID, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();

                            Log.v("GADAppOpenAd", "*****************************");
                            Log.v("GADAppOpenAd", "GADAppOpenAd 请求成功");
                            Log.v("GADAppOpenAd", "*****************************");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoadingAd = false;
                            Log.v("GADAppOpenAd", "*****************************");
                            Log.v("GADAppOpenAd", "GADAppOpenAd 请求失败: " + loadAdError.getMessage());
                            Log.v("GADAppOpenAd", "*****************************");
                        }
                    });
        }

        /**
         * Example with 4 hours: a limit of 14,400,000 ms; loaded 3 hours ago gives 10,800,000,
         * which passes, while 5 hours gives 18,000,000, which fails.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        /**
         * A stale ad is never shown, and because this returns false for it, loadAd will fetch a
         * replacement.
         */
        private boolean isAdAvailable() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        /**
         * Foreground path: no caller waits for the result, so the listener does nothing.
         */
        private void showAdIfAvailable(final Activity activity) {
            showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                }
            });
        }

        private void showAdIfAvailable(
                @NonNull final Activity activity,
                @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            // A second request while an ad is showing gets no listener call.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");

                // Notified before loading so the caller continues immediately; the load only
                // serves a later attempt.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");
            // Focus is taken off the focused view while the ad covers the screen and given back to
            // it when the ad is dismissed.
            View current = activity.getCurrentFocus();
            if (current != null) {
                current.clearFocus();
            }

            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            Log.v("GADAppOpenAd", "*****************************");
                            Log.v("GADAppOpenAd", "GADAppOpenAd 关闭");
                            Log.v("GADAppOpenAd", "*****************************");

                            // Clearing the ad makes isAdAvailable false, so each ad is shown once
                            // and loadAd fetches a fresh one.
                            appOpenAd = null;
                            isShowingAd = false;

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                            if (current != null) {
                                current.requestFocus();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            Log.v("GADAppOpenAd", "*****************************");
                            Log.v("GADAppOpenAd", "GADAppOpenAd 加载失败: " + adError.getMessage());
                            Log.v("GADAppOpenAd", "*****************************");

                            // Same cleanup as dismissal so the manager can show again, but focus
                            // is not restored on this path.
                            appOpenAd = null;
                            isShowingAd = false;

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.v("GADAppOpenAd", "*****************************");
                            Log.v("GADAppOpenAd", "GADAppOpenAd 即将显示");
                            Log.v("GADAppOpenAd", "*****************************");
                        }
                    });
            // Set before show so activity starts and ON_START events arriving during the ad
            // neither replace currentActivity nor start a second ad.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
