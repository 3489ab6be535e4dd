/*
 * Switches an app component on or off through the package manager and logs the result at debug
 * level under one shared tag. Any exception from the switch is caught and logged, so callers never
 * see it fail.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;

import strutil.StringConcat;

import workcore.WorkLogger;

/**
 * Helper to enable/disable components.
 */
public abstract class ComponentEnabler {
    public static final String TAG = WorkLogger.tagWithPrefix("PackageManagerHelper");

    /**
     * Passes state 1 when enabling and 2 when disabling, with flags 1.
     */
    public static void setComponentEnabled(Context context, Class cls, boolean enabled) {
        String state;
        String tag = TAG;
        try {
            context.getPackageManager()
                    .setComponentEnabledSetting(
                            new ComponentName(context, cls.getName()),
                            enabled ? 1 : 2,
                            1);
            WorkLogger logger = WorkLogger.get();
            String name = cls.getName();
            if (enabled) {
                state = "enabled";
            } else {
                state = "disabled";
            }
            logger.debug(tag, name + " " + state);
        } catch (Exception e) {
            // The exception is passed to the logger along with the message.
            WorkLogger.get().debug(tag, StringConcat.join(cls.getName(), " could not be ", enabled ? "enabled" : "disabled"), e);
        }
    }
}
