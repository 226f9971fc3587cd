/*
 * Global mutable hooks for the HTTP layer, kept in static fields. They hold a default IO
 * scheduler, optional URL and parameter rewriting functions, a host list, a cache policy that
 * starts as network-only, and a response converter. URLs and params go through the assemble
 * methods, which apply a hook only when one is set. applyUnchecked rethrows any failure from a
 * hook as whatever ExceptionHelper.wrap returns.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {

    public static Scheduler defaultScheduler;
    public static Function<String, String> onUrlAssembly;
    public static Function<? super RequestParam<?>, ? extends RequestParam<?>> onParamAssembly;
    public static List<String> excludedHosts;
    public static CachePolicy cacheStrategy;
    public static ResponseConverter converter;

    static {
        defaultScheduler = Schedulers.io();
        excludedHosts = Collections.emptyList();
        cacheStrategy = new CachePolicy(CacheMode.ONLY_NETWORK);
    }

    public static RequestParam<?> assembleParam(RequestParam<?> param) {
        // Null params and params with assembly disabled pass through unchanged. A hook that
        // returns null fails loudly instead of being skipped.
        if (param != null && param.isAssemblyEnabled() && onParamAssembly != null) {
            RequestParam<?> assembled = applyUnchecked(onParamAssembly, param);
            if (assembled == null) {
                throw new NullPointerException("onParamAssembly return must not be null");
            }
            return assembled;
        }
        return param;
    }

    public static CachePolicy getCacheStrategy() {
        // A policy set to null is restored to network-only. Callers get a new CachePolicy built
        // from the global one rather than the global object itself.
        if (cacheStrategy == null) {
            cacheStrategy = new CachePolicy(CacheMode.ONLY_NETWORK);
        }

        return new CachePolicy(cacheStrategy);
    }

    public static Scheduler getDefaultScheduler() {
        return defaultScheduler;
    }

    public static List<String> getExcludedHosts() {
        // Returns the shared list itself. By default that is the immutable empty list, so adding
        // to it fails.
        return excludedHosts;
    }

    public static String assembleUrl(String url) {
        return onUrlAssembly == null ? url : applyUnchecked(onUrlAssembly, url);
    }

    public static <T, R> R applyUnchecked(Function<T, R> function, T t) {
        try {
            return function.apply(t);
        } catch (Throwable e) {
            throw ExceptionHelper.wrap(e);
        }
    }

    public static ResponseConverter getConverter() {
        return converter;
    }
}
