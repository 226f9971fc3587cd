/*
 * Gives the disk cache a new ItemComparator, built around this supplier, on each call to get().
 */
package unnamed;

import com.facebook.cache.disk.EntryEvictionComparator;
import com.facebook.cache.disk.EntryEvictionComparatorSupplier;

public class DefaultFactory implements EntryEvictionComparatorSupplier{

    @Override
    public EntryEvictionComparator get() {
        return new ItemComparator(this);
    }
}
