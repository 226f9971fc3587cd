package unnamed;

import com.facebook.cache.disk.EntryEvictionComparator;

public class DefaultFactory implements ValueProvider{

    @Override
    public EntryEvictionComparator get() {
        // Returns a new ItemComparator bound to this factory on every call.
        return new ItemComparator(this);
    }
}
