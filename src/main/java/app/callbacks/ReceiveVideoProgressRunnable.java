/*
 * Runs on the UI thread, posted by ReceiveVideoProgressListener.onStart after it makes sure
 * pDialog exists. It fills pDialog with making_videos_dialog, writes a clip percentage to the
 * label and bar, and shows the dialog.
 */
package app.callbacks;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvavio.videotostatus.R;
import com.garvavio.videotostatus.ReceiveVideoActivity;

public class ReceiveVideoProgressRunnable implements Runnable {

    public final ReceiveVideoActivity activity;

    public ReceiveVideoProgressRunnable(ReceiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pDialog.setContentView(R.layout.making_videos_dialog);
        activity.pDialog.setCancelable(true);
        ProgressBar progress = activity.pDialog.findViewById(R.id.progress);
        TextView tv = activity.pDialog.findViewById(R.id.making_video_tv);
        // Held as a double so the division below is floating point. With 4 cuts, total is 3, and
        // current_cut 0 gives (1 / 3.0) * 100, truncated to 33.
        double total = activity.cuts.size() - 1;
        // Percentage of clips done so far
        int percent = (int) ((activity.current_cut + 1) / total * 100);
        tv.setText(activity.getString(R.string.making_video) + percent + " %");
        progress.setProgress(percent);
        activity.pDialog.show();
    }
}
