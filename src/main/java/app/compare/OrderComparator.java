/*
 * Orders Comparable objects naturally when order is 0 and in reverse for any other value.
 * reversed() swaps between the two shared instances. Both arguments are cast to Comparable, so
 * other types throw ClassCastException.
 */
package app.compare;

import java.util.Comparator;

public final class OrderComparator implements Comparator
{
    public static final OrderComparator NATURAL_ORDER = new OrderComparator(0);
    public static final OrderComparator REVERSE_ORDER = new OrderComparator(1);

    public final int order;

    public OrderComparator(int order)
    {
        this.order = order;
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        switch(order)
        {
            case 0:
                Comparable a = (Comparable) o1;
                Comparable b = (Comparable) o2;
                return a.compareTo(b);
            default:
                Comparable x = (Comparable) o1;
                Comparable y = (Comparable) o2;
                // Swapping receiver and argument flips the sign: comparing 1 with 2 returns a
                // positive value, so larger values sort first.
                return y.compareTo(x);
        }
    }

    @Override
    public Comparator reversed()
    {
        switch(order)
        {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }
}
