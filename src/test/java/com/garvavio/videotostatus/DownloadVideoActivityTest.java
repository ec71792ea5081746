package com.garvavio.videotostatus;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadVideoActivityTest {

    @Test
    public void opens() {
        DownloadVideoActivity activity = Robolectric.buildActivity(DownloadVideoActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
