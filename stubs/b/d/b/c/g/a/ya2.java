package b.d.b.c.g.a;

import b.d.b.c.a.b_2;

/** Stand-in for the ads SDK's wrapper of an ad listener (packed name b.d.b.c.g.a.ya2). */
public class ya2 {

    public ya2(b_2 listener) {
    }
}
