package com.garvavio.videotostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrimActivityTest {

    private static final Uri PICKED = Uri.parse("content://media/external/video/media/7");

    private static TrimActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimActivity.class)
                .putExtra("videoUri", PICKED.toString());
        return Robolectric.buildActivity(TrimActivity.class, intent).setup().get();
    }

    @Test
    public void opensWithPickedVideoNativeAdAndInterstitials() {
        TrimActivity activity = open();
        assertEquals(PICKED, activity.videoUri);
        TemplateView template = activity.findViewById(R.id.trim_my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertNotNull(template.getNativeAd());
        assertTrue(activity.whatsAppAd.a() && activity.messengerAd.a() && activity.instagramAd.a());
    }
}
