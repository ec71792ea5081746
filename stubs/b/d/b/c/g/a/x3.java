package b.d.b.c.g.a;

import b.d.b.c.a.q.j;

/** Stand-in for the ads SDK's wrapper of a native ad listener (packed name b.d.b.c.g.a.x3). */
public class x3 {

    private final j.a_2 listener;

    public x3(j.a_2 listener) {
        this.listener = listener;
    }

    /** Hands a loaded native ad to the listener. */
    public void a(j nativeAd) {
        listener.a(nativeAd);
    }
}
