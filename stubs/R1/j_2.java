// Stands in for media3 DASH RangedUri.
package R1;

public class j_2 {
}
