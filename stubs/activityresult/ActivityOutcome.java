// Stands in for androidx.activity.result.ActivityResult (activity 1.2+).
package activityresult;

import android.content.Intent;

/**
 * Public fields here, where ActivityResult offers getResultCode() and getData().
 */
public final class ActivityOutcome {
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
