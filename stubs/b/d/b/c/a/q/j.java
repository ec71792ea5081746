package b.d.b.c.a.q;

/** Stand-in for the ads SDK's native ad (packed name b.d.b.c.a.q.j): a placeholder with no content. */
public class j {

    /** Told of each native ad that loads. */
    public interface a_2 {
        void a(j nativeAd);
    }
}
