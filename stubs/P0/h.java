// Stands in for ViewPager2's private PageAwareAccessibilityProvider (x = its ViewPager2).
package P0;

public class h {
    public Object x;
}
