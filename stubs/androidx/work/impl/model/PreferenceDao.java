// Stands in for WorkManager's PreferenceDao.
package androidx.work.impl.model;

import workdata.PreferenceEntry;

public interface PreferenceDao {
    Long getLongValue(String key);

    void insertPreference(PreferenceEntry entry);
}
