// Stands in for the User Messaging Platform's main-thread check (obfuscated).
package g3;

public final class x_2 {

    public static void a() {
        consent.MainThread.ensureMainThread();
    }
}
