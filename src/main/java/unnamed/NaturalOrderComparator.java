/*
 * Orders values by their own compareTo. Both values must be non-null and comparable with each
 * other.
 */
package unnamed;

import java.util.Comparator;

public class NaturalOrderComparator implements Comparator<Comparable> {
    @Override
    @SuppressWarnings("unchecked")
    public int compare(Comparable a, Comparable b) {
        return a.compareTo(b);
    }
}
