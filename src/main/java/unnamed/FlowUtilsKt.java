/*
 * Gives Java callers two suspending flow operations as static calls. Each returns whatever the
 * library call returns, which is the coroutine suspension marker when the collection suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Static entry points that only forward to kotlinx.coroutines FlowKt.collectWhile and fold, passing the
 * continuation through unchanged.
 */
public final class FlowUtilsKt {

    /**
     * Runs the predicate on each item and stops collecting once it yields false. The continuation
     * resumes with Unit, not with the Boolean.
     */
    public static final <T> Object all(Flow<? extends T> sourceFlow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate, Continuation<? super Unit> continuation) {
        return FlowKt.collectWhile(sourceFlow,predicate,continuation);
    }

    /**
     * Threads an accumulator that starts at initialResult through operation for each item. An
     * empty flow resumes with initialResult itself.
     */
    public static final <T, R> Object fold(Flow<? extends T> sourceFlow, R initialResult, Function3<? super R, ? super T, ? super Continuation<? super R>, ? extends Object> operation, Continuation<? super R> continuation) {
        return FlowKt.fold(sourceFlow, initialResult, operation, continuation);
    }
}
