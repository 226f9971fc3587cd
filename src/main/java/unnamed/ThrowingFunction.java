package unnamed;

import io.reactivex.functions.Function;

/**
 * RxJava's Function under the name the plugins use.
 */
public interface ThrowingFunction<T, R> extends Function<T, R> {
}
