// Stands in for media3 Loader.Loadable.
package k2;

public interface I_2 {
}
