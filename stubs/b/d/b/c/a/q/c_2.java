package b.d.b.c.a.q;

/** Stand-in for the ads SDK's native ad options (packed name b.d.b.c.a.q.c_2). */
public class c_2 {

    /** The options builder. */
    public static class a_2 {

        public c_2 a() {
            return new c_2();
        }
    }
}
