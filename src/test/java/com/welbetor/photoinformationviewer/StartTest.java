/*
 * Checks the app's start: the launcher intent opens the splash under the manifest's application,
 * only the fifth second of waiting starts the main screen, and the splash finishes. It also checks
 * that leaving or recreating the splash early never starts the main screen twice, and that a
 * stored language index localizes both screens. Most tests go through AppRun, and tearDown closes
 * the run so the process observer is removed before the next test.
 */
package com.welbetor.photoinformationviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbetor.photoinformationviewer.shared.EEConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.Locale;

/** Job 1: the launcher opens the splash under MainApplication, and 5 s later the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppRun run = new AppRun();

    @After
    public void tearDown() {
        run.close();
    }

    @Test
    public void launcherOpensSplashAndFiveSecondsLaterTheMainScreen() {
        // Robolectric builds the application class named in the manifest, so this checks that
        // wiring before any activity starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        Activity splash = run.launch();
        assertTrue(splash instanceof SplashActivity);
        AppRun.idle(4);
        // peek leaves the recorded start in place, so follow can still take it at the fifth
        // second.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        AppRun.idle(1);
        MainActivity main = (MainActivity) run.follow(splash);
        assertEquals(40, main.<RecyclerView>findViewById(R.id.recyclerview).getAdapter().getItemCount());
        // The splash is done: back on the main screen leaves the app instead of returning to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftOrTurnedBeforeItsTimeOpensTheMainScreenOnceAtMost() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // These splashes are built directly, not through run, so close in tearDown only ends the
        // process observer for them.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        AppRun.idle(2);
        // Left after 2 s of its 5: the splash that is left must not start the main screen later
        // on.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        ActivityController<SplashActivity> turned = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        AppRun.idle(2);
        // Recreated 2 s in, then 10 s pass. The old and new instances together may start the main
        // screen no more than once.
        turned.recreate();
        AppRun.idle(10);
        turned.pause().stop().destroy();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The application's shadow records starts from every activity, so exactly one MainActivity
        // start followed by null proves the once-at-most rule across both splashes.
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void splashAndMainScreenUseTheSavedLanguage() {
        // Set before launch, so the splash already reads index 2, which the assertion below ties
        // to Traditional Chinese.
        EEConfig.shared().setLanguageIndex(2);
        Activity splash = run.launch();
        assertEquals(Locale.TRADITIONAL_CHINESE, splash.getResources().getConfiguration().getLocales().get(0));
        AppRun.idle(5);
        MainActivity main = (MainActivity) run.follow(splash);
        RecyclerView rows = main.findViewById(R.id.recyclerview);
        // Row 0 is read from the laid-out list, so this checks the label as drawn, not only the
        // adapter's data.
        assertEquals("影像描述", ((TextView) rows.getChildAt(0).findViewById(R.id.textLabel)).getText().toString());
    }
}
