// Stands in for Material's DropdownMenuEndIconDelegate (u() = show or hide the dropdown).
package Q3;

public class j_2 {
    public void u() {
    }
}
