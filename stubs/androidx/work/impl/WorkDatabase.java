// Stands in for WorkManager's WorkDatabase (WorkManager is not in the build).
package androidx.work.impl;

import androidx.work.impl.model.PreferenceDao;

public abstract class WorkDatabase {
    public abstract void beginTransaction();

    public abstract PreferenceDao preferenceDao();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();
}
