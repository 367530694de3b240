/*
 * Converts dp to pixels by display density, rounded: 10 dp at 2.75 gives 28.
 */
package com.lantetia.game.util;

import android.content.Context;

public class ViewHelper {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
