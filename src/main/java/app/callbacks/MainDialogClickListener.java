/*
 * Dialog button handler bound to MainActivity: a click on any button, whatever its index i, calls
 * the static MainActivity.deleteVideosFor on the held activity.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.garvavio.videotostatus.MainActivity;

public class MainDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.deleteVideosFor(activity);
    }
}
