package kotlinx.coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class y_2 {
    /**
     * A v_2 state becomes a failed Result carrying v_2.a. Any other state, null included, becomes
     * a success.
     */
    public static final Object a(Object state, Continuation continuation) {
        Object result;
        if (state instanceof v_2) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(((v_2) state).a));
        } else {
            result = Result.constructor_impl(state);
        }
        return result;
    }

    /** Bit 0 of the mask means the handler was left out. */
    public static Object d(Object result, Function1 handler, int mask, Object unused) {
        // Mask bits other than bit 0 are ignored.
        if ((mask & 1) != 0) {
            handler = null;
        }
        return b(result, handler);
    }

    /**
     * A success with a handler is wrapped in w_2. A success without one is returned as is. A
     * failure becomes v_2 and the handler is dropped.
     */
    public static final Object b(Object result, Function1 handler) {
        Throwable exception = Result.exceptionOrNull_impl(result);
        if (exception == null) {
            if (handler != null) {
                return new w_2(result, handler);
            }
            return result;
        }
        return new v_2(exception, false, 2, null);
    }

    /**
     * Same as b without a handler: failures become v_2 and successes pass through.
     */
    public static final Object c(Object result, k_2 continuation) {
        Throwable exception = Result.exceptionOrNull_impl(result);
        if (exception != null) {
            return new v_2(exception, false, 2, null);
        }
        return result;
    }
}
