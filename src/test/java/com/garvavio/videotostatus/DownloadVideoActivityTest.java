/*
 * Starts DownloadVideoActivity under Robolectric and checks, through the shadow DownloadManager,
 * that setup alone enqueues exactly one download. That request must carry the app title, a
 * "download" description, a notification shown on completion, and an mp4 destination with an
 * all-digit name under Download/VideoToStatus.
 */
package com.garvavio.videotostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadVideoActivityTest {

    @Test
    public void opensAndHandsItsVideoToTheDownloadService() {
        DownloadVideoActivity activity = Robolectric.buildActivity(DownloadVideoActivity.class).setup().get();
        // The shadow records requests enqueued on the activity's own download service, so a count
        // of one shows that setup queued the request with no click.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("Video To Status", request.getTitle());
        assertEquals("download", request.getDescription());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        // The path is also the failure message, so a mismatch prints it. The pattern accepts
        // repeated slashes after Download and needs an all-digit name, e.g.
        // .../Download/VideoToStatus/42.mp4 passes but .../VideoToStatus/clip.mp4 fails.
        assertTrue(request.getDestination().getPath(), request.getDestination().getPath().matches(".*/Download/+VideoToStatus/\\d+\\.mp4"));
    }
}
