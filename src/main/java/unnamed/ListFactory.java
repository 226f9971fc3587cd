/*
 * Creates a fresh empty ArrayList on every create call, acting as the object factory for a
 * FactoryPools pool.
 */
package unnamed;

import java.util.ArrayList;
import android.support.v4.util.Pools;
import com.bumptech.glide.util.pool.FactoryPools;

public class ListFactory implements FactoryPools.Factory {
    public final Pools.Pool owner;

    public ListFactory(Pools.Pool pool) {
        owner = pool;
    }

    @Override
    public Object create() {
        return new ArrayList();
    }
}
