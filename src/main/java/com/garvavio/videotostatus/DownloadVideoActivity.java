/*
 * Starts a download of one fixed web address as soon as the screen is created. The file goes to
 * the public Downloads folder through the system DownloadManager, and any exception is shown as a
 * toast.
 */
package com.garvavio.videotostatus;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class DownloadVideoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_video);
        
        try {
            Uri video = Uri.parse("https://www.youtube.com/watch?v=7BccGINgXYw&feature=youtu.be");
            
            DownloadManager.Request request = new DownloadManager.Request(video);
            request.setDescription("download");
            request.setTitle("Video To Status");
            
            request.allowScanningByMediaScanner();
            // The download's notification shows while it runs and stays after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            
            // The name comes from the current time in milliseconds, so each enqueue writes a new
            // file, such as Downloads/VideoToStatus/<millis>.mp4, and overwrites nothing.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + "VideoToStatus" + "/" + System.currentTimeMillis() + ".mp4");
            
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
