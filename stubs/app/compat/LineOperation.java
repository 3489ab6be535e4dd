// Stands in for the callback that re-enables a screen's action button (no creator in the project).
package app.compat;

public interface LineOperation {
    void E();

    void m();
}
