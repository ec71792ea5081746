package a.g.e;

import android.content.Context;

/** Stand-in for AndroidX core's ContextCompat (packed name a.g.e.a_2), handing on to Context. */
public class a_2 {

    /** Checks a permission; returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
