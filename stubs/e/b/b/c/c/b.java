// Stand-in for the ads SDK's object wrapper: serves no real ads and calls no server.
package e.b.b.c.c;

public class b<T> {
  public final T a;

  public b(T value) {
    a = value;
  }
}
