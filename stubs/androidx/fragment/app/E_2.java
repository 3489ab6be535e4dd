// Stands in for fragment 1.3+'s FragmentManager.LaunchedFragmentInfo (t = who, u = request code).
package androidx.fragment.app;

public class E_2 {
    public String t;
    public int u;
}
