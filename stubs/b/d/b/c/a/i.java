package b.d.b.c.a;

import android.content.Context;

import b.d.b.c.g.a.ic2;

/**
 * Stand-in for the ads SDK's interstitial ad (packed name b.d.b.c.a.i), with no network and no
 * real ads: it is loaded as soon as a_5 is given a request, and showing it uses it up and at once
 * reports it closed to the listener, as a person closing it would.
 */
public class i {

    public final ic2 a_5 = new ic2();

    public i(Context context) {
    }

    /** Sets the ad unit id, which means nothing without a network. */
    public void a(String adUnitId) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return a_5.loaded;
    }

    /** Sets the listener told when the ad is closed. */
    public void a(b_2 listener) {
        a_5.listener = listener;
    }
}
