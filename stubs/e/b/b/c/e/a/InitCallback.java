// Stand-in for the ads SDK's init-complete listener: serves no real ads and calls no server.
package e.b.b.c.e.a;

public interface InitCallback {
  void onInitDone(o1 status);
}
