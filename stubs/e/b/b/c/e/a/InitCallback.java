package e.b.b.c.e.a;

/** Stand-in for the ads SDK: serves no real ads and calls no server. */
public interface InitCallback {
  void onInitDone(o1 status);
}
