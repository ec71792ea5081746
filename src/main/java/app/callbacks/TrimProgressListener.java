package app.callbacks;

import android.app.Dialog;
import android.util.Log;

import b.c.a.a.e_2;

import com.garvavio.videotostatus.TrimActivity;

public class TrimProgressListener implements e_2 {

    public final TrimActivity activity;

    public TrimProgressListener(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s) {
    }

    @Override
    public void s() {
        // Created once and reused for every segment. t() dismisses it, so s() must have run before
        // t().
        if (activity.dialog == null) {
            activity.dialog = new Dialog(activity);
        }
        activity.runOnUiThread(new TrimProgressRunnable(activity));
    }

    @Override
    public void t() {
        activity.segmentIndex++;
        // n segment starts give n - 1 segments. With 5 starts, segmentIndex 0 to 3 run, and
        // reaching 4 ends the loop.
        if (activity.segmentIndex < activity.segmentStarts.size() - 1) {
            activity.startTrimLoop();
        } else {
            Log.i("TrimActivity", "onFinish: " + activity.segmentStarts.size() + " " + activity.trimmedUris.size());
            activity.dialog.dismiss();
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
