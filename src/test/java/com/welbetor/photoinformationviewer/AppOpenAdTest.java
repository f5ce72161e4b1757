package com.welbetor.photoinformationviewer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.welbetor.photoinformationviewer.settings.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 2: the app-open ad, shown when the whole app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private static final String LOADED = "GADAppOpenAd 请求成功";
    private static final String SHOWN = "GADAppOpenAd 即将显示";
    private static final String DISMISSED = "GADAppOpenAd 关闭";

    private final AppRun run = new AppRun();

    @After
    public void tearDown() {
        run.close();
    }

    /** What the app logged of its app-open ad since the last call. */
    private static List<String> adEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GADAppOpenAd")) {
            if (!item.msg.startsWith("*")) {
                events.add(item.msg);
            }
        }
        ShadowLog.clear();
        return events;
    }

    @Test
    public void adLoadedAtStartIsShownWhenTheAppReturnsAndTheNextOneLoaded() {
        run.launchToMainScreen();
        // The first start asks for an ad; the splash shows it when its 5 s are up.
        assertEquals(Arrays.asList(LOADED, SHOWN, DISMISSED, LOADED), adEvents());

        run.background();
        assertEquals(Arrays.asList(), adEvents());
        run.foreground();
        assertEquals(Arrays.asList(SHOWN, DISMISSED, LOADED), adEvents());
    }

    @Test
    public void anotherScreenOpeningWhileTheAppIsInFrontShowsNoAd() {
        MainActivity main = run.launchToMainScreen();
        adEvents();
        run.start(new Intent(main, SettingsActivity.class));
        AppRun.idle(1);
        assertEquals(Arrays.asList(), adEvents());
    }
}
