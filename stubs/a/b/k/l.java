package a.b.k;

import android.app.Activity;

/**
 * Stand-in for AppCompat's activity base class (packed name a.b.k.l). It hands everything on to
 * the framework's android.app.Activity.
 */
public class l extends Activity {
}
