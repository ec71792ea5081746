package b.d.b.c.a.t;

/** Stand-in for the ads SDK's initialization status (packed name b.d.b.c.a.t.b_2). */
public class b_2 {
}
