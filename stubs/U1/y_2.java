// Stands in for media3 RtspMessageChannel (closed flag and message listener).
package U1;

public class y_2 {
    public boolean y;
    public T1.d_2 t;
}
