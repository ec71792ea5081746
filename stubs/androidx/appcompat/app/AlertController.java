package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertController; only its parameter holder b_2 is used, by
 * a.b.k.k.a_2.
 */
public class AlertController {

    /** The dialog's parameters, as the builder's callers set them. */
    public static class b_2 {
        /** Title. */
        public CharSequence f;
        /** Message. */
        public CharSequence h;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        /** Negative button text and listener. */
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        /** Cancelable. */
        public boolean r = true;
    }
}
