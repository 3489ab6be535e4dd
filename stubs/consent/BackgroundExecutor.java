// Stands in for the User Messaging Platform's background executor under its clear name.
package consent;

public final class BackgroundExecutor extends g3.w_2 {
}
