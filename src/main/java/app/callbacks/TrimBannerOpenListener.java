/*
 * Callback bound to TrimActivity. a(int) logs the error code under the TrimActivity tag. a() hands
 * a_2.a().a to instagramAd's a_5, then launches whatever Intent the activity holds in
 * instagramIntent.
 */
package app.callbacks;

import android.util.Log;

import b.b.a.a.a_2;
import b.d.b.c.a.b_2;

import com.garvavio.videotostatus.TrimActivity;

public class TrimBannerOpenListener extends b_2 {

    public final TrimActivity activity;

    public TrimBannerOpenListener(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        Log.i("TrimActivity", "onAdFailedToLoad: Banner -> " + errorCode);
    }

    @Override
    public void a() {
        // Load a new request into the ad before continuing
        activity.instagramAd.a_5.a(a_2.a().a);
        activity.startActivity(activity.instagramIntent);
    }
}
