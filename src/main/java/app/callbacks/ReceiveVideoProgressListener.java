package app.callbacks;

import android.app.Dialog;
import android.util.Log;

import b.c.a.a.e_2;

import com.garvavio.videotostatus.ReceiveVideoActivity;

public class ReceiveVideoProgressListener implements e_2 {

    public final ReceiveVideoActivity activity;

    public ReceiveVideoProgressListener(ReceiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s) {

    }

    @Override
    public void s() {
        // Created once and reused for every clip. t() dismisses it, so s() must have run first.
        if (activity.pDialog == null) {
            activity.pDialog = new Dialog(activity);
        }
        activity.runOnUiThread(new ReceiveVideoProgressRunnable(activity));
    }

    @Override
    public void t() {
        activity.current_cut++;
        // n cut points give n - 1 clips. With 4 points, current_cut 0, 1 and 2 trim, and reaching 3
        // finishes.
        if (activity.current_cut < activity.cuts.size() - 1) {
            activity.startTrimLoop();
        } else {
            Log.i("", "onFinish: " + activity.cuts.size() + " " + activity.uris.size());
            activity.pDialog.dismiss();
            activity.showAdThenShare();
        }
    }

    @Override
    public void b(String s) {

    }

    @Override
    public void c(String s) {

    }
}
