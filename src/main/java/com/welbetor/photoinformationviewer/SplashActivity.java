package com.welbetor.photoinformationviewer;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.welbetor.photoinformationviewer.shared.EEConfig;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    /**
     * Log Tag
     */
    private static final String LOG_TAG = "SplashActivity";

    /**
     * Countdown timer
     */
    private static final long COUNTER_TIME = 5;

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Array order must match EELanguageIndex: 0 English, 1 Simplified Chinese, 2 Traditional
        // Chinese. Any other index throws.
        Locale locale[] = {Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE};
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale[EEConfig.shared().EELanguageIndex]);
        getResources().updateConfiguration(configuration, displayMetrics);

        // The splash stays for COUNTER_TIME seconds before the ad or the main screen.
        createTimer(COUNTER_TIME);
    }

    /**
     * Create Countdown Timer
     */
    private void createTimer(long seconds) {
        // Create a new CountDownTimer with a specified duration in milliseconds
        // and a onTick() callback method called at each interval.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Application application = getApplication();

                // Without MainApplication there is no ad manager, so it goes straight to the main
                // screen.
                if (!(application instanceof MainApplication)) {
                    Log.e(LOG_TAG, "Failed to cast application to MainApplication.");
                    startMainActivity();
                    return;
                }

                // Show the app open ad.
                ((MainApplication) application)
                        .showAdIfAvailable(
                                SplashActivity.this,
                                new MainApplication.OnShowAdCompleteListener() {
                                    // Runs right away when no ad is ready, otherwise after the ad
                                    // is dismissed or fails to show.
                                    @Override
                                    public void onShowAdComplete() {
                                        // Start the main activity.
                                        startMainActivity();
                                    }
                                });
            }
        }.start();
    }

    /**
     * A splash that is left or turned stops its countdown; a turned one starts a new one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    /**
     * Start MainActivity, and close the splash so back on the main screen does not return to it
     */
    public void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
