// Stand-in for the ads SDK's init status: serves no real ads and calls no server.
package e.b.b.c.e.a;

public class o1 {
  public o1(q1 settings) {
  }
}
