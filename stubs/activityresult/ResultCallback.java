// Stands in for androidx.activity.result.ActivityResultCallback (activity 1.2+).
package activityresult;

public interface ResultCallback {
    void onResult(Object result);
}
