package com.welbetor.photoinformationviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app as a phone would under Robolectric: the host's part (the manifest's lifecycle
 * provider, the launcher intent, starting what an activity asks for) and nothing of the app's.
 */
public class AppRun {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public AppRun() {
        // Robolectric installs no content provider; a device would start this one with the app.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /** Sends the manifest's launcher intent and returns the activity it opens. */
    public Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches the app and lets the splash's 5 s pass; returns the screen it then opens. */
    public MainActivity launchToMainScreen() {
        Activity splash = launch();
        idle(5);
        return (MainActivity) follow(splash);
    }

    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one asked for last. */
    public Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return start(next);
    }

    /** Lets the given seconds pass on the main thread's clock, running what falls due. */
    public static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app goes to the background: every activity is paused and stopped. */
    public void background() {
        for (ActivityController<? extends Activity> controller : controllers) {
            Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.stop();
            }
        }
        idle(1);
    }

    /** The user goes back to the given screen, which the top one covered. */
    public void backTo(Activity activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
            }
        }
        idle(0);
    }

    /** The last activity comes back to the front. */
    public void foreground() {
        controllers.get(controllers.size() - 1).restart().resume();
        idle(0);
    }

    /** Ends the run: the app goes to the background and its process ends. */
    public void close() {
        background();
        endProcess();
    }

    /**
     * The process lifecycle is a static singleton that outlives a test under Robolectric, where a
     * device would end the process: every test takes its application's observer off it.
     */
    public static void endProcess() {
        ProcessLifecycleOwner.get().getLifecycle()
                .removeObserver((LifecycleObserver) RuntimeEnvironment.getApplication());
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
