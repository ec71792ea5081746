package b.d.b.c.a;

/**
 * Stand-in for the ads SDK's ad listener (packed name b.d.b.c.a.b_2). a() is the ad closed;
 * a(int) is a failed load with its error code.
 */
public abstract class b_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }
}
