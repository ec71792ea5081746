/*
 * Runs on the UI thread, posted by TrimProgressListener.onStart, which has already made sure
 * dialog is non-null. It fills dialog with making_videos_dialog, writes a segment percentage to
 * the label and bar, and shows it.
 */
package app.callbacks;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvavio.videotostatus.R;
import com.garvavio.videotostatus.TrimActivity;

public class TrimProgressRunnable implements Runnable {

    public final TrimActivity activity;

    public TrimProgressRunnable(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dialog.setContentView(R.layout.making_videos_dialog);
        activity.dialog.setCancelable(true);
        ProgressBar progress = activity.dialog.findViewById(R.id.progress);
        TextView tv = activity.dialog.findViewById(R.id.making_video_tv);
        // A double, so the division below is not integer division. With 4 starts, total is 3, and
        // segmentIndex 2 gives (3 / 3.0) * 100 = 100.
        double total = activity.segmentStarts.size() - 1;
        // Percentage of segments done so far
        int percent = (int) ((activity.segmentIndex + 1) / total * 100);
        tv.setText(activity.getString(R.string.making_video) + percent + " %");
        progress.setProgress(percent);
        activity.dialog.show();
    }
}
