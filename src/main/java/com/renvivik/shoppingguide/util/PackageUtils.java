/*
 * Tells whether a package is installed. init keeps the application context in a static field;
 * isInstalled looks the name up in the package manager, reading not-found as false. Before init
 * the field is null.
 */
package com.renvivik.shoppingguide.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用安装检查。init must be called (IndexActivity does) before isInstalled.
 */
public class PackageUtils {

    private static Context context;

    public static void init(Context context) {
        PackageUtils.context = context.getApplicationContext();
    }

    public static boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
