/*
 * Tests that EEConfig writes its ruler unit, ruler type and language indexes to storage, reads
 * them back on a new start, rejects out-of-range values from setters or storage, and picks the
 * first-start language from the device locale.
 */
package com.welbetor.photoinformationviewer.shared;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.welbetor.photoinformationviewer.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 11: the settings holder, as MainApplication starts it. */
@RunWith(RobolectricTestRunner.class)
public class EEConfigTest {
    private final EEConfig config = EEConfig.shared();

    @After
    public void tearDown() {
        AppRun.endProcess();
    }

    /** A new start of the app reads the stored settings again. */
    private void restart() {
        // Zeroing first means the later asserts pass only if start reloads the fields from
        // storage.
        config.EERulerUnitIndex = 0;
        config.EERulerTypeIndex = 0;
        config.EELanguageIndex = 0;
        config.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void keepsSettingsAcrossAStartAndIgnoresValuesOutOfRange() {
        // Valid values go in first; the out-of-range ones that follow (unit 2, type -1, language
        // 3) must leave 1, 5 and 2 in place.
        config.setLastRulerUnitIndex(1);
        config.setLastRulerTypeIndex(5);
        config.setLanguageIndex(2);
        config.setLastRulerUnitIndex(2);
        config.setLastRulerTypeIndex(-1);
        config.setLanguageIndex(3);
        assertEquals(1, config.EERulerUnitIndex);
        restart();
        assertEquals(1, config.EERulerUnitIndex);
        assertEquals(5, config.EERulerTypeIndex);
        assertEquals(2, config.EELanguageIndex);
    }

    @Test
    public void storedValuesOutOfRangeAreIgnoredAtStart() {
        // Writes out-of-range values straight into storage; since restart zeroes the fields,
        // reading 0 shows that start rejected them.
        RuntimeEnvironment.getApplication().getSharedPreferences("MODE_PRIVATE", Context.MODE_PRIVATE).edit()
                .putInt("UDKLastRulerUnitIndex", 2).putInt("UDKLastRulerTypeIndex", 6).commit();
        restart();
        assertEquals(0, config.EERulerUnitIndex);
        assertEquals(0, config.EERulerTypeIndex);
    }

    @Test
    public void firstStartTakesEnglishFromTheDevice() {
        assertEquals(0, config.EELanguageIndex);
    }

    /**
     * The locale qualifier sets the device language: zh-rCN maps to 1 and zh-rTW to 2.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void firstStartTakesSimplifiedChineseFromTheDevice() {
        assertEquals(1, config.EELanguageIndex);
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void firstStartTakesTraditionalChineseFromTheDevice() {
        assertEquals(2, config.EELanguageIndex);
    }
}
