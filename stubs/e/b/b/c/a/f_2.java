package e.b.b.c.a;

/** Stand-in for the ads SDK: serves no real ads and calls no server. */
public class f_2 {
  public f_2(a_2 builder) {
  }

  /** The ad request's builder. */
  public static class a_2 {
  }
}
