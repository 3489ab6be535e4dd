// Stands in for Guava ImmutableListMultimap.Builder (the RTSP header store; u = its map). The (kind, target) callback of this name is app.compat.CallbackDispatcher.
package y4;

public final class c_2 {
    public final int kind;
    public Object u = new V3.v_2();

    public c_2(int kind) {
        this.kind = kind;
    }
}
