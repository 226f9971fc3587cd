package unnamed;

public class ItemComparator implements ValueComparator {
    public final DefaultFactory owner;

    public ItemComparator(DefaultFactory factory) {
        owner = factory;
    }

    @Override
    public int compare(ItemStore.Item item1, ItemStore.Item item2) {
        long l1 = item1.getSortValue();
        long l2 = item2.getSortValue();
        if (l1 < l2)
            return -1;
        return l2 != l1 ? 1 : 0;
    }
}
