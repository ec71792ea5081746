package b.c.a.a;

/** Stand-in for the FFmpeg wrapper's execute handler (packed name b.c.a.a.e_2). */
public interface e_2 {
    /** The command succeeded, with all it printed. */
    void a(String output);

    /** One line that the command printed. */
    void b(String line);

    /** The command failed, with all it printed. */
    void c(String output);

    /** The command starts. */
    void s();

    /** The command is over. */
    void t();
}
