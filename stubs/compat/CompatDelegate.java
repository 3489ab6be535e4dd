// Stands in for appcompat's package-private AppCompatDelegateImpl (its lazily made action bar).
package compat;

import androidx.appcompat.app.ActionBar;

public abstract class CompatDelegate {
    public ActionBar actionBar;

    public abstract void ensureActionBar();
}
