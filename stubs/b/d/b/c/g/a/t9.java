package b.d.b.c.g.a;

/** Stand-in for the ads SDK's mediation adapter creator (packed name b.d.b.c.g.a.t9). */
public class t9 {
}
