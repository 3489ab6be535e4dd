// Stands in for Guava's ImmutableList.
package collect;

import java.util.ArrayList;

public class FixedList extends ArrayList {
}
