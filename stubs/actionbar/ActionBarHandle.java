// Stands in for appcompat's ActionBar (applyValue = setHomeActionContentDescription).
package actionbar;

public interface ActionBarHandle {
    void applyValue(int descriptionRes);
}
