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
        activity.progressDialog.setContentView(R.layout.making_videos_dialog);
        activity.progressDialog.setCancelable(true);
        ProgressBar progress = activity.progressDialog.findViewById(R.id.progress);
        TextView tv = activity.progressDialog.findViewById(R.id.making_video_tv);
        double total = activity.cutPoints.size() - 1;
        // Percentage of clips done so far
        int i = ((int) (((double) (activity.trimIndex + 1)) / (total) * 100));
        tv.setText(activity.getString(R.string.making_video) + i + " %");
        progress.setProgress(i);
        activity.progressDialog.show();
    }
}
