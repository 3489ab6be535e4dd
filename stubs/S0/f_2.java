// Stands in for androidx.webkit's WebMessagePortImpl (u = the boundary port).
package S0;

public final class f_2 {
    public final int kind;
    public Object u;

    public f_2(int kind, boolean unused) {
        this.kind = kind;
    }
}
