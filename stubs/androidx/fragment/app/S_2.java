// Stands in for fragment 1.3+'s SpecialEffectsController.Operation (a = cancel).
package androidx.fragment.app;

public class S_2 {
    public void a() {
    }
}
