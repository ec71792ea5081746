/*
 * Same shape as MainInterstitialAdListener, but it targets mNextInterstitialAd and shows no toast.
 * a(int) logs the error code under the MainActivity tag, and a() only hands a_2.a().a to that
 * field's a_5.
 */
package app.callbacks;

import android.util.Log;

import b.b.a.a.a_2;
import b.d.b.c.a.b_2;

import com.garvavio.videotostatus.MainActivity;

public class MainInterstitialReloadListener extends b_2 {

    public final MainActivity activity;

    public MainInterstitialReloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        Log.i("MainActivity", "onAdFailedToLoad: Interstitial -> " + errorCode);
    }

    @Override
    public void a() {
        // Load a new request into the interstitial ad
        activity.mNextInterstitialAd.a_5.a(a_2.a().a);
    }
}
