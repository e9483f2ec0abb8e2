package e.b.b.c.e.a;

/** Stand-in for the ads SDK: serves no real ads and calls no server. */
public class u2<T> {
  /** The flag's value. */
  public final T a;

  public u2(T value) {
    a = value;
  }
}
