package b.c.a.a;

/** Stand-in for the FFmpeg wrapper's load handler (packed name b.c.a.a.g). */
public interface g {
    /** ffmpeg runs. */
    void a();

    /** ffmpeg does not run. */
    void b();

    /** The check is over. */
    void t();
}
