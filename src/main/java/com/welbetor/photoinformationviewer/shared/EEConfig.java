/*
 * Holds the ruler unit, ruler type and language choices as one process-wide instance, loading them
 * from a private SharedPreferences file in start and saving each one when a setter accepts a new
 * value. start must run before any setter, because the setters edit the preferences object that
 * only start assigns. The accepted ranges are unit 0–1, type 0–5 and language 0–2, and setters
 * drop values outside them rather than clamping.
 */
package com.welbetor.photoinformationviewer.shared;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class EEConfig {
    private static EEConfig mInstance;

    public int EERulerUnitIndex = 0;
    public int EERulerTypeIndex = 0;
    public int EELanguageIndex = 0;

    final String UDKLastRulerUnitIndex = "UDKLastRulerUnitIndex";
    final String UDKLastRulerTypeIndex = "UDKLastRulerTypeIndex";
    SharedPreferences sharedPreferences;

    private EEConfig() {
    }

    /**
     * Lazily creates the single instance; synchronized so that two threads calling at once cannot
     * each build one.
     */
    public synchronized static EEConfig shared() {
        if (mInstance == null) {
            mInstance = new EEConfig();
        }
        return mInstance;
    }

    public void start(Context context) {
        sharedPreferences = context.getSharedPreferences("MODE_PRIVATE", Context.MODE_PRIVATE);
        int defaultUnitIndex = sharedPreferences.getInt(UDKLastRulerUnitIndex, 0);
        // A stored value outside 0–1 is ignored, so the field keeps its default 0; for example, a
        // stored 3 leaves the unit index at 0.
        if (defaultUnitIndex >= 0 && defaultUnitIndex <= 1)
            EERulerUnitIndex = defaultUnitIndex;

        int defaultTypeIndex = sharedPreferences.getInt(UDKLastRulerTypeIndex, 0);
        if (defaultTypeIndex >= 0 && defaultTypeIndex <= 5)
            EERulerTypeIndex = defaultTypeIndex;

        // A default of -1 marks that no language was ever saved, which sends the choice to the
        // device locale instead: 1, 2, or 0 otherwise.
        int predefineLanguageIndex = sharedPreferences.getInt("UDKLocal", -1);
        if (predefineLanguageIndex == -1) {
            if (Locale.getDefault().getLanguage() == Locale.SIMPLIFIED_CHINESE.getLanguage()
                    && !Locale.getDefault().getCountry().equals(Locale.TRADITIONAL_CHINESE.getCountry())) {
                EELanguageIndex = 1;
            } else if (Locale.getDefault().getLanguage() == Locale.TRADITIONAL_CHINESE.getLanguage()) {
                EELanguageIndex = 2;
            }else{
                EELanguageIndex = 0;
            }
        } else {
            EELanguageIndex = sharedPreferences.getInt("UDKLocal", 0);
        }

    }

    /**
     * An out-of-range index changes neither the field nor the stored value; apply writes
     * asynchronously, so the field is updated before the file is.
     */
    public void setLastRulerUnitIndex(int index) {
        if (index >= 0 && index <= 1) {
            EERulerUnitIndex = index;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(UDKLastRulerUnitIndex, index);
            editor.apply();
        }
    }

    public void setLastRulerTypeIndex(int index) {
        if (index >= 0 && index <= 5) {
            EERulerTypeIndex = index;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(UDKLastRulerTypeIndex, index);
            editor.apply();
        }
    }


    public void setLanguageIndex(int index) {
        if (index >= 0 && index <= 2) {
            EELanguageIndex = index;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("UDKLocal", index);
            editor.apply();
        }
    }
}
