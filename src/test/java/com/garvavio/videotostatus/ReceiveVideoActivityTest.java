package com.garvavio.videotostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReceiveVideoActivityTest {

    private static ReceiveVideoActivity receive(String type, Uri video) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, video);
        return Robolectric.buildActivity(ReceiveVideoActivity.class, intent).setup().get();
    }

    @Test
    public void keepsSharedVideoOfEitherVideoType() {
        Uri video = Uri.parse("file:///sdcard/Movies/holiday.mp4");
        for (String type : new String[]{"video/*", "video/mp4"}) {
            ReceiveVideoActivity activity = receive(type, video);
            assertEquals(video, activity.mVideoUri);
            assertFalse(activity.isFinishing());
            TemplateView template = activity.findViewById(R.id.trim_my_template);
            assertEquals(View.VISIBLE, template.getVisibility());
            assertNotNull(template.getNativeAd());
        }
    }
}
