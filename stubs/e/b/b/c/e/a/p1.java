// Stand-in for the ads SDK's init listener wrapper: serves no real ads and calls no server.
package e.b.b.c.e.a;

public class p1 {
  public p1(q1 settings) {
  }
}
