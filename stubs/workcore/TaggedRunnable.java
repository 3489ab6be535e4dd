// Stands in for the User Messaging Platform's form reload task; the shown form stays loaded here.
package workcore;

public final class TaggedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaggedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
