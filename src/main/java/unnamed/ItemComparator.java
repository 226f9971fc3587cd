/*
 * Orders disk cache entries for eviction by ascending timestamp: an entry stamped 5 against one
 * stamped 9 gives -1, the reverse gives 1, and equal stamps give 0.
 */
package unnamed;

import com.facebook.cache.disk.DiskStorage;
import com.facebook.cache.disk.EntryEvictionComparator;

public class ItemComparator implements EntryEvictionComparator {
    public final DefaultFactory owner;

    public ItemComparator(DefaultFactory factory) {
        owner = factory;
    }

    @Override
    public int compare(DiskStorage.Entry item1, DiskStorage.Entry item2) {
        long l1 = item1.getTimestamp();
        long l2 = item2.getTimestamp();
        if (l1 < l2)
            return -1;
        return l2 != l1 ? 1 : 0;
    }
}
