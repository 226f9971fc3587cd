package unnamed;

import com.facebook.cache.disk.EntryEvictionComparator;

/**
 * Provider for a {@link EntryEvictionComparator} instance
 *
 */
public interface ValueProvider {
    /**
     * Gets the {@link EntryEvictionComparator} instance
     * @return a {@link EntryEvictionComparator} instance
     */
    EntryEvictionComparator get();
}
