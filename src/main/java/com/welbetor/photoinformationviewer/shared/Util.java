package com.welbetor.photoinformationviewer.shared;

import android.content.Context;

/**
 * Small helpers shared by the screens.
 */
public class Util {

    private Util() {
    }

    /**
     * Converts dp to pixels for the display's density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
