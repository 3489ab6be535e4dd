// Stands in for androidx.core CancellationSignal.OnCancelListener.
package K;

public interface d_2 {
    void q();
}
