// Stand-in for the ads SDK's adapter creator: serves no real ads and calls no server.
package e.b.b.c.e.a;

public class cd {
  public cd() {
  }
}
