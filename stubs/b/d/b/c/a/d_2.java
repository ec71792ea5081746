package b.d.b.c.a;

import b.d.b.c.g.a.zb2;

/** Stand-in for the ads SDK's ad request (packed name b.d.b.c.a.d_2); a holds its parcel. */
public class d_2 {

    public final zb2 a = new zb2();

    /** The request builder. */
    public static class a_2 {

        public d_2 a() {
            return new d_2();
        }
    }
}
