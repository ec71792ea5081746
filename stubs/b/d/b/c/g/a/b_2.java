package b.d.b.c.g.a;

import android.util.Log;

/** Stand-in for the ads SDK's logger (packed name b.d.b.c.g.a.b_2). */
public class b_2 {

    private static final String TAG = "Ads";

    /** Logs an error. */
    public static void c(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** Logs a warning. */
    public static void d(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
