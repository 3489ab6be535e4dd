// Stands in for appcompat's package-private AppCompatDelegateImpl (its lazily made action bar).
package compat;

import actionbar.ActionBarHandle;

public abstract class CompatDelegate {
    public ActionBarHandle actionBar;

    public abstract void ensureActionBar();
}
