package b.d.b.c.g.a;

import b.d.b.c.a.b_2;

/**
 * Stand-in for the ads SDK's interstitial core (packed name), held by b.d.b.c.a.i.a_5: a request
 * loads it at once, and c() shows it, which uses it up and reports it closed to the listener.
 */
public class ic2 {

    public boolean loaded;

    public b_2 listener;

    /** Loads an ad for the request. */
    public void a(zb2 request) {
        loaded = true;
    }

    /** Shows the loaded ad; the person closes it at once. */
    public void c() {
        loaded = false;
        listener.a();
    }
}
