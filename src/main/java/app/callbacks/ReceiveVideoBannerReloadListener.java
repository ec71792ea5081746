package app.callbacks;

import android.util.Log;

import b.b.a.a.a_2;
import b.d.b.c.a.b_2;

import com.garvavio.videotostatus.ReceiveVideoActivity;

public class ReceiveVideoBannerReloadListener extends b_2 {

    public final ReceiveVideoActivity activity;

    public ReceiveVideoBannerReloadListener(ReceiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        Log.i("", "onAdFailedToLoad: Banner -> " + errorCode);
    }

    @Override
    public void a() {
        // Load a new request into the ad before continuing
        activity.mMessengerAd.a_5.a(a_2.a().a);
        // Same flow as ReceiveVideoBannerAdListener, but it reloads mMessengerAd rather than
        // mWhatsappAd before sharing.
        activity.shareVideos();
    }
}
