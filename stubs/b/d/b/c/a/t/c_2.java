package b.d.b.c.a.t;

/** Stand-in for the ads SDK's initialization listener (packed name b.d.b.c.a.t.c_2). */
public interface c_2 {
    void a(b_2 status);
}
