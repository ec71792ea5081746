package a.g.d;

import android.app.Activity;

/** Stand-in for AndroidX core's ActivityCompat (packed name a.g.d.a_2), handing on to Activity. */
public class a_2 {

    /** Whether to show the rationale for a permission before asking for it. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Asks for permissions; the answer arrives in onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
