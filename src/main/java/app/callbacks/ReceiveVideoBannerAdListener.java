/*
 * Callback bound to ReceiveVideoActivity. a(int) logs the error code with an empty tag. a() hands
 * a_2.a().a to mWhatsappAd's a_5 and then calls shareVideos on the activity.
 */
package app.callbacks;

import android.util.Log;

import b.b.a.a.a_2;
import b.d.b.c.a.b_2;

import com.garvavio.videotostatus.ReceiveVideoActivity;

public class ReceiveVideoBannerAdListener extends b_2 {

    public final ReceiveVideoActivity activity;

    public ReceiveVideoBannerAdListener(ReceiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        Log.i("", "onAdFailedToLoad: Banner -> " + errorCode);
    }

    @Override
    public void a() {
        // Load a new request into the ad before continuing
        activity.mWhatsappAd.a_5.a(a_2.a().a);
        activity.shareVideos();
    }
}
