/*
 * Like TrimBannerAdListener, but a() hands a_2.a().a to messengerAd's a_5 instead of whatsAppAd's
 * before calling shareVideos. a(int) logs the error code under the TrimActivity tag.
 */
package app.callbacks;

import android.util.Log;

import b.b.a.a.a_2;
import b.d.b.c.a.b_2;

import com.garvavio.videotostatus.TrimActivity;

public class TrimBannerReloadListener extends b_2 {

    public final TrimActivity activity;

    public TrimBannerReloadListener(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        Log.i("TrimActivity", "onAdFailedToLoad: Banner -> " + errorCode);
    }

    @Override
    public void a() {
        // Load a new request into the ad before continuing
        activity.messengerAd.a_5.a(a_2.a().a);
        activity.shareVideos();
    }
}
