package b.c.a.a.l;

/** Stand-in for the FFmpeg wrapper's "command already running" exception (packed name). */
public class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
