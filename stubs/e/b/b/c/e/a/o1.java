package e.b.b.c.e.a;

/** Stand-in for the ads SDK: serves no real ads and calls no server. */
public class o1 {
  public o1(q1 settings) {
  }
}
