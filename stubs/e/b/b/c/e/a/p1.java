package e.b.b.c.e.a;

/** Stand-in for the ads SDK: serves no real ads and calls no server. */
public class p1 {
  public p1(q1 settings) {
  }
}
