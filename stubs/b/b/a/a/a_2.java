package b.b.a.a;

import b.d.b.c.a.d_2;

/** Stand-in for a packed ads helper (b.b.a.a.a_2) that builds ad requests. */
public class a_2 {

    /** Returns a new built ad request. */
    public static d_2 a() {
        return new d_2.a_2().a();
    }
}
