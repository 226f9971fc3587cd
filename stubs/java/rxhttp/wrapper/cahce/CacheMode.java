// Replaces RxHttp's rxhttp.wrapper.cahce.CacheMode (not served pre-AndroidX): the cache modes that the code names.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Every request goes to the network and nothing is cached. */
    ONLY_NETWORK
}
