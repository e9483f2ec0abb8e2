// Stand-in for the ads SDK's flag reader: serves no real ads and calls no server.
package e.b.b.c.e.a;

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
