/*
 * Callback bound to MainActivity that extends b_2. a(int) only logs the error code under the
 * MainActivity tag. a() hands a_2.a().a to mInterstitialAd's a_5, then shows a long toast with the
 * videos_deleted text, using the activity as its context.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import b.b.a.a.a_2;
import b.d.b.c.a.b_2;

import com.garvavio.videotostatus.MainActivity;
import com.garvavio.videotostatus.R;

public class MainInterstitialAdListener extends b_2 {

    public final MainActivity activity;

    public MainInterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        Log.i("MainActivity", "onAdFailedToLoad: Interstitial -> " + errorCode);
    }

    @Override
    public void a() {
        // Load a new request into the interstitial ad
        activity.mInterstitialAd.a_5.a(a_2.a().a);
        Toast.makeText(activity, activity.getString(R.string.videos_deleted), Toast.LENGTH_LONG).show();
    }
}
