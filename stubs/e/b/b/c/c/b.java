package e.b.b.c.c;

/** Stand-in for the ads SDK: serves no real ads and calls no server. */
public class b<T> {
  public final T a;

  public b(T value) {
    a = value;
  }
}
