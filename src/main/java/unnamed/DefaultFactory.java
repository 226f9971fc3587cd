package unnamed;

public class DefaultFactory implements ValueProvider{

    @Override
    public ValueComparator get() {
        // Returns a new ItemComparator bound to this factory on every call.
        return new ItemComparator(this);
    }
}
