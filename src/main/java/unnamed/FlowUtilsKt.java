package unnamed;

/**
 * Static entry points that only forward to FlowAllOperator and FlowFoldOperator, passing the
 * continuation through unchanged.
 */
public final class FlowUtilsKt {

    public static final <T> Object all(AsyncFlow<? extends T> sourceFlow, TwoArgFunction<? super T, ? super CoroutineContinuation<? super Boolean>, ? extends Object> predicate, CoroutineContinuation<? super UnitValue> continuation) {
        return FlowAllOperator.all(sourceFlow,predicate,continuation);
    }

    public static final <T, R> Object fold(AsyncFlow<? extends T> sourceFlow, R initialResult, ThreeArgFunction<? super R, ? super T, ? super CoroutineContinuation<? super R>, ? extends Object> operation, CoroutineContinuation<? super R> continuation) {
        return FlowFoldOperator.fold(sourceFlow, initialResult, operation, continuation);
    }
}
