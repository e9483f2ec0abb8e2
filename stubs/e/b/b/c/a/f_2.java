// Stand-in for the ads SDK's ad request and its builder: serves no real ads and calls no server.
package e.b.b.c.a;

public class f_2 {
  public f_2(a_2 builder) {
  }

  /** The ad request's builder. */
  public static class a_2 {
  }
}
