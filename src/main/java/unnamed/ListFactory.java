package unnamed;

import java.util.ArrayList;

public class ListFactory implements Factory {
    public final ObjectPool owner;

    public ListFactory(ObjectPool pool) {
        owner = pool;
    }

    @Override
    public Object create() {
        return new ArrayList();
    }
}
