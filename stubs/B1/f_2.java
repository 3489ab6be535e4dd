// Stands in for media3 Loader.LoadErrorAction.
package B1;

public final class f_2 {
}
