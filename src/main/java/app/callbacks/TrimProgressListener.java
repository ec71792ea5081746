/*
 * Drives TrimActivity's one-segment-at-a-time trimming through FFmpeg's response callbacks.
 * onStart makes sure the activity's dialog exists, then posts a TrimProgressRunnable to the UI
 * thread to refresh it. onFinish advances segmentIndex and either starts the next trim or, after
 * the last segment, dismisses the dialog and calls showAdThenShare. onSuccess, onProgress and
 * onFailure do nothing.
 */
package app.callbacks;

import android.app.Dialog;
import android.util.Log;

import com.garvavio.videotostatus.TrimActivity;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;

public class TrimProgressListener implements FFmpegExecuteResponseHandler {

    public final TrimActivity activity;

    public TrimProgressListener(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
    }

    @Override
    public void onStart() {
        // Created once and reused for every segment. onFinish() dismisses it, so onStart() must
        // have run before onFinish().
        if (activity.dialog == null) {
            activity.dialog = new Dialog(activity);
        }
        activity.runOnUiThread(new TrimProgressRunnable(activity));
    }

    @Override
    public void onFinish() {
        activity.segmentIndex++;
        // n segment starts give n - 1 segments. With 3 starts, onFinish raises the index to 1 and
        // loops again, then raises it to 2 and finishes.
        if (activity.segmentIndex < activity.segmentStarts.size() - 1) {
            activity.startTrimLoop();
        } else {
            Log.i("TrimActivity", "onFinish: " + activity.segmentStarts.size() + " " + activity.trimmedUris.size());
            activity.dialog.dismiss();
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
