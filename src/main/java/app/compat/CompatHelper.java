/*
 * Static helpers that each make a single platform builder call; buildParams and
 * createTracingConfigBuilder discard what they build.
 */
package app.compat;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

/** Static wrappers for platform builder APIs. */
public abstract class CompatHelper {

    public static void setRequiredNetwork(JobInfo.Builder jobInfo, NetworkRequest network) {
        jobInfo.setRequiredNetwork(network);
    }

    public static void setImportantWhileForeground(JobInfo.Builder jobInfo) {
        // Always sets the flag to true; no method here clears it.
        jobInfo.setImportantWhileForeground(true);
    }

    public static android.text.PrecomputedText.Params.Builder createPrecomputedParamsBuilder(
            android.text.TextPaint p) {
        return new android.text.PrecomputedText.Params.Builder(p);
    }

    public static void buildParams(android.text.PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void createTracingConfigBuilder() {
        new android.webkit.TracingConfig.Builder();
    }
}
