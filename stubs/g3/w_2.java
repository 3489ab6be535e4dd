// Stands in for the User Messaging Platform's background executor (obfuscated); it runs each task at once.
package g3;

import java.util.concurrent.Executor;

public class w_2 extends K_2 implements Executor {

    public w_2() {
        super(() -> null);
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
