package b.d.b.c.a;

import android.content.Context;

import b.d.b.c.a.q.j;
import b.d.b.c.g.a.ec2;

/**
 * Stand-in for the ads SDK's native ad loader (packed name b.d.b.c.a.c_2), with no network: each
 * load hands one placeholder native ad to the listener that the builder was given.
 */
public class c_2 {

    private final ec2 builder;

    public c_2(Context context, ec2 builder) {
        this.builder = builder;
    }

    /** Loads native ads for the request; this stand-in always has exactly one. */
    public void a(d_2 request, int maxAds) {
        builder.nativeAdListener.a(new j());
    }
}
