package b.c.a.a.l;

/** Stand-in for the FFmpeg wrapper's "not supported" exception (packed name). */
public class b_2 extends Exception {

    public b_2(String message) {
        super(message);
    }
}
