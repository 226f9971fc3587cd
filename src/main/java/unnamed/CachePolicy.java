package unnamed;

import rxhttp.wrapper.cahce.CacheMode;

/**
 * The cache strategy of a request: its cache mode.
 */
public class CachePolicy {

    public final CacheMode cacheMode;

    public CachePolicy(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public CachePolicy(CachePolicy policy) {
        this(policy.cacheMode);
    }
}
