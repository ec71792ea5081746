package app.callbacks;

import android.app.Dialog;
import android.util.Log;

import com.garvavio.videotostatus.ReceiveVideoActivity;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;

public class ReceiveVideoProgressListener implements FFmpegExecuteResponseHandler {

    public final ReceiveVideoActivity activity;

    public ReceiveVideoProgressListener(ReceiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onStart() {
        // Created once and reused for every clip. onFinish() dismisses it, so onStart() must have
        // run first.
        if (activity.pDialog == null) {
            activity.pDialog = new Dialog(activity);
        }
        activity.runOnUiThread(new ReceiveVideoProgressRunnable(activity));
    }

    @Override
    public void onFinish() {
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
    public void onProgress(String s) {

    }

    @Override
    public void onFailure(String s) {

    }
}
