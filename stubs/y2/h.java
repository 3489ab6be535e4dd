// Stands in for a Mobile Ads internal debug-dialog action; b() runs it.
package y2;

public final class h {

    public final Runnable action;

    public h(Runnable action) {
        this.action = action;
    }

    public void b() {
        action.run();
    }
}
