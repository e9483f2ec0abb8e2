// Stand-in for the ads SDK's flag: serves no real ads and calls no server.
package e.b.b.c.e.a;

public class u2<T> {
  /** The flag's value. */
  public final T a;

  public u2(T value) {
    a = value;
  }
}
