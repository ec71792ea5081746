package b.d.b.c.g.a;

import b.d.b.c.a.q.c_2;

/** Stand-in for the ads SDK's wrapper of native ad options (packed name b.d.b.c.g.a.e1). */
public class e1 {

    public e1(c_2 options) {
    }
}
