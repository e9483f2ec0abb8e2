// Stand-in for the ads SDK's task that tells a listener the init status: serves no real ads and calls no server.
package e.b.b.c.e.a;

public class n1 implements Runnable {
  private final q1 settings;
  private final InitCallback listener;

  public n1(q1 settings, InitCallback listener) {
    this.settings = settings;
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.onInitDone(settings.g);
  }
}
