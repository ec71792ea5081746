/*
 * Callback bound to TrimActivity. a(int) logs the error code under the TrimActivity tag. a() hands
 * a_2.a().a to whatsAppAd's a_5 and then calls shareVideos on the activity.
 */
package app.callbacks;

import android.util.Log;

import b.b.a.a.a_2;
import b.d.b.c.a.b_2;

import com.garvavio.videotostatus.TrimActivity;

public class TrimBannerAdListener extends b_2 {

    public final TrimActivity activity;

    public TrimBannerAdListener(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        Log.i("TrimActivity", "onAdFailedToLoad: Banner -> " + errorCode);
    }

    @Override
    public void a() {
        // Load a new request into the ad before continuing
        activity.whatsAppAd.a_5.a(a_2.a().a);
        activity.shareVideos();
    }
}
