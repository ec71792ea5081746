package b.d.b.c.g.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's client registry (packed name b.d.b.c.g.a.xb2): xb2.j.b_4 makes
 * native ad loader builders.
 */
public class xb2 {

    public static final xb2 j = new xb2();

    public final a_2 b_4 = new a_2();

    /** Makes native ad loader builders. */
    public static class a_2 {

        public ec2 a(Context context, String adUnitId, t9 adapterCreator) {
            return new ec2();
        }
    }
}
