/*
 * Checks whether a package is installed by asking the package manager for its info; an unknown
 * name throws and is reported as false.
 */
package com.lantetia.game.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * True only when the package manager knows the package.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
