package com.garvavio.videotostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensWithLayoutNativeAdAndInterstitials() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TemplateView template = activity.findViewById(R.id.main_my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertNotNull(template.getNativeAd());
        assertTrue(activity.mInterstitialAd.a());
        assertTrue(activity.mNextInterstitialAd.a());
    }
}
