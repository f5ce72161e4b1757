/*
 * Opens the settings screen from the main screen before each test, then taps its rows and checks
 * what each one starts or stores. The shared flow runs through three helpers: row finds a laid-out
 * item, tap clicks it and takes the intent it started, and touch sends real touch events so
 * hit-testing picks the view that receives them. Language changes are checked in three places: the
 * preferences file, the settings labels and the main screen after it resumes. Pages reached from
 * rows are built with run.start so their own views can be checked.
 */
package com.welbetor.photoinformationviewer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbetor.photoinformationviewer.AppRun;
import com.welbetor.photoinformationviewer.MainActivity;
import com.welbetor.photoinformationviewer.R;
import com.welbetor.photoinformationviewer.shared.EEConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;

/** Jobs 6 to 10: the settings screen, opened from the main screen, and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Both message bodies end with these lines while the language is still the first entry.
     */
    private static final String BODY_END = "Version: 1.23.0\nLanguage: English\n";

    private final AppRun run = new AppRun();
    private MainActivity main;
    private Activity settings;

    @Before
    public void setUp() {
        main = run.launchToMainScreen();
        settings = openSettings();
    }

    @After
    public void tearDown() {
        run.close();
    }

    private Activity openSettings() {
        main.findViewById(R.id.settings_imageView).performClick();
        // follow starts the intent the main screen asked for last, so each call opens a new
        // settings instance.
        return run.follow(main);
    }

    private View row(int list, int position) {
        RecyclerView rows = settings.findViewById(list);
        // Only laid-out positions have a holder, so a row off the screen would fail here with a
        // null holder.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row; returns what it started. */
    private Intent tap(int list, int position) {
        row(list, position).performClick();
        // Returns null when the tap started nothing, which the no-messaging-app check depends on.
        return shadowOf(settings).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger's tap at the middle of the given view, sent to its window as a device would. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates, where the root view's hit-testing will
        // look.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        // A down at 0 ms and an up at 10 ms at the same point form a tap. Whatever view is topmost
        // there gets it, unlike performClick, which bypasses that.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.idle(0);
    }

    @Test
    public void settingsOpenFromTheMainScreenAndTheBackArrowOrLabelCloseThem() {
        assertTrue(settings instanceof SettingsActivity);
        assertEquals("Settings", text(settings, R.id.title_label));
        settings.findViewById(R.id.back_image_view).performClick();
        assertTrue(settings.isFinishing());

        // The settings button's word, on the main screen's title bar: a tap on it opens the settings.
        ArrayList<View> words = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(words, "Settings", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view on the main screen shows the word, so the touch below cannot land on
        // another match.
        assertEquals(1, words.size());
        touch(words.get(0));
        // The field now points at the second settings instance, so later helpers act on the right
        // screen.
        settings = run.follow(main);
        settings.findViewById(R.id.back_label).performClick();
        assertTrue(settings.isFinishing());
        // The touch goes through hit-testing, so the settings image must not be covered by another
        // view at its centre.
        touch(main.findViewById(R.id.settings_imageView));
        assertTrue(run.follow(main) instanceof SettingsActivity);
    }

    @Test
    public void choosingALanguageStoresItMovesTheMarkAndRelabelsEveryScreen() {
        // Only the chosen row carries the accessory mark; the first entry is the chosen one at the
        // start.
        assertNotNull(row(R.id.language_recycler_view, 0).findViewById(R.id.accessory_image_view));
        row(R.id.language_recycler_view, 1).performClick();
        AppRun.idle(0);
        // The index is stored under UDKLocal in the preferences file named MODE_PRIVATE. The -1
        // default tells a missing key apart from index 0.
        assertEquals(1, settings.getSharedPreferences("MODE_PRIVATE", Context.MODE_PRIVATE).getInt("UDKLocal", -1));
        assertNull(row(R.id.language_recycler_view, 0).findViewById(R.id.accessory_image_view));
        assertNotNull(row(R.id.language_recycler_view, 1).findViewById(R.id.accessory_image_view));
        // The settings screen relabels itself at once, with no restart.
        assertEquals("设置", text(settings, R.id.title_label));
        assertEquals("返回", text(settings, R.id.back_label));
        assertEquals("语言", text(settings, R.id.language_text_label));
        assertEquals("保留所有权利", text(settings, R.id.all_rights_textView));
        assertEquals("撰写评论", ((TextView) row(R.id.about_recycler_view, 0).findViewById(R.id.text_label)).getText());

        settings.findViewById(R.id.back_label).performClick();
        // backTo pauses, stops, restarts and resumes the main screen, so it picks up the new
        // language on resuming.
        run.backTo(main);
        assertEquals("图像描述", text(main, R.id.textLabel));
        // The in-memory config holds the same index as the stored preference.
        assertEquals(1, EEConfig.shared().EELanguageIndex);
    }

    @Test
    public void tappingTheChosenLanguageStoresNothing() {
        row(R.id.language_recycler_view, 0).performClick();
        // Tapping the language already chosen writes no key at all, not even its own index.
        assertFalse(settings.getSharedPreferences("MODE_PRIVATE", Context.MODE_PRIVATE).contains("UDKLocal"));
    }

    @Test
    public void storeRowsOpenThisAppsStorePageTheDeveloperPageAndTheWebsite() {
        // The first two about rows both open this package's store page.
        String page = "https://play.google.com/store/apps/details?id=com.welbetor.photoinformationviewer";
        Intent review = tap(R.id.about_recycler_view, 0);
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals(page, review.getDataString());
        assertEquals(page, tap(R.id.about_recycler_view, 1).getDataString());
        // Only the prefix is fixed, so the developer id after it can change.
        assertTrue(tap(R.id.products_recycler_view, 0).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        assertEquals("https://www.vendor.example", tap(R.id.contact_recycler_view, 2).getDataString());
    }

    @Test
    public void emailAndSmsCarryTheAppsDiagnosticText() {
        // A mail app, as mail apps declare themselves: it takes mailto: addresses.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // Nothing in Robolectric resolves mailto by default, so this declares a compose activity
        // that accepts SENDTO with the mailto scheme.
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        ShadowPackageManager packages = shadowOf(settings.getPackageManager());
        packages.addActivityIfNotPresent(mail);
        packages.addIntentFilterForActivity(mail, mailto);

        Intent chooser = tap(R.id.contact_recycler_view, 0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the email intent under EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Resolving to the fake mail activity proves the inner intent is a SENDTO with a mailto
        // URI.
        assertEquals(mail, settings.getPackageManager().resolveActivity(email, 0).getComponentInfo().getComponentName());
        assertEquals("Photo Information Viewer", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith(BODY_END));

        Intent sms = tap(R.id.contact_recycler_view, 1);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto", sms.getData().getScheme());
        // The SMS body is the same diagnostic text as the email body.
        assertEquals(email.getStringExtra(Intent.EXTRA_TEXT), sms.getStringExtra("sms_body"));

        // A tablet with no messaging app: the tap starts nothing and the screen stays.
        shadowOf(settings.getApplication()).checkActivities(true);
        // The tap records no start and the screen stays open: the refused start neither closes it
        // nor escapes the tap.
        assertNull(tap(R.id.contact_recycler_view, 1));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void termsOfServiceRowOpensTheAgreementAndItsBackArrowClosesIt() {
        // The tap's intent is actually built into an activity, so the page's own views can be
        // checked.
        Activity page = run.start(tap(R.id.policy_recycler_view, 0));
        assertTrue(page instanceof UserAgreementActivity);
        assertEquals("Terms of Service", text(page, R.id.title_label));
        // The content is checked for a fixed phrase, while the title follows the app's language.
        assertTrue(text(page, R.id.content_textView).contains("用户协议"));
        page.findViewById(R.id.back_image_view).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void privacyRowOpensThePolicyAndItsBackLabelClosesIt() {
        Activity page = run.start(tap(R.id.policy_recycler_view, 1));
        assertTrue(page instanceof PrivacyActivity);
        assertEquals("Privacy Policy", text(page, R.id.title_label));
        assertTrue(text(page, R.id.content_textView).contains("隐私政策"));
        // This page closes from its back label, where the terms page above used its back arrow.
        page.findViewById(R.id.back_label).performClick();
        assertTrue(page.isFinishing());
    }
}
