package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AppCompat's AlertDialog (packed name a.b.k.k): the framework's AlertDialog, built by
 * k.a_2 from the parameters its callers put in a_5.
 */
public class k extends AlertDialog {

    protected k(Context context) {
        super(context);
    }

    /** The dialog builder. */
    public static class a_2 {

        public final AlertController.b_2 a_5 = new AlertController.b_2();

        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Creates the dialog from the title, message, cancelable flag and buttons in a_5. */
        public k a() {
            k dialog = new k(context);
            dialog.setTitle(a_5.f);
            dialog.setMessage(a_5.h);
            dialog.setCancelable(a_5.r);
            if (a_5.i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a_5.i, a_5.k);
            }
            if (a_5.l != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a_5.l, a_5.n);
            }
            return dialog;
        }
    }
}
