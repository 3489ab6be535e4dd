// Stands in for androidx.activity.result.ActivityResultCallback (activity 1.2+).
package d;

public interface b_2 {
    void k(Object result);
}
