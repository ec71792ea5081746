package b.d.b.c.g.a;

/** Stand-in for the ads SDK's request parcel (packed name), carried by b.d.b.c.a.d_2.a. */
public class zb2 {
}
