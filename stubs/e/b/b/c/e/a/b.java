package e.b.b.c.e.a;

/** Stand-in for the ads SDK: serves no real ads and calls no server. */
public class b {
  public static final b d = new b();
  public final Reader c = new Reader();

  /** Reads a flag's value. */
  public static class Reader {
    public <T> T a(u2<T> flag) {
      return flag.a;
    }
  }
}
