// Stands in for appcompat's ActionBarDrawerToggle.Delegate.
package widget;

public interface DelegateListener {
    void updateActionBar(int descriptionRes);
}
