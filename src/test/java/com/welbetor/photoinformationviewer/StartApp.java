package com.welbetor.photoinformationviewer;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric, its host here, as a user would: sends the manifest's launcher
 * intent, lets the splash's 5 s pass and prints the texts of the screen it reaches. Not one of the
 * tests: run it with {@code mvn -q test -Dtest=StartApp}. The screen is tall enough to show every
 * row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class StartApp {
    @Test
    public void start() {
        AppRun run = new AppRun();
        Activity splash = run.launch();
        System.out.println("Started " + splash.getLocalClassName() + " under "
                + splash.getApplication().getClass().getSimpleName());
        AppRun.idle(5);
        Activity screen = run.follow(splash);
        System.out.println("5 s later: " + screen.getLocalClassName());
        for (String text : AppRun.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        run.close();
    }
}
