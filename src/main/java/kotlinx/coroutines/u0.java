package kotlinx.coroutines;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import kotlin.coroutines.CoroutineContext;

public final class u0 extends ExecutorCoroutineDispatcher implements h0 {
    private final Executor b;

    public u0(Executor executor) {
        this.b = executor;
        kotlinx.coroutines.internal.d_2.a(L());
    }

    public Executor L() {
        return this.b;
    }

    /**
     * Only an ExecutorService can be shut down. A plain Executor is left as it is.
     */
    public void close() {
        Executor executor = L();
        if (!(executor instanceof ExecutorService)) {
            executor = null;
        }
        ExecutorService executorService = (ExecutorService) executor;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        try {
            Executor executor = L();
            c_2.a();
            executor.execute(block);
        } catch (RejectedExecutionException e) {
            // Report the rejection, then run the task on the fallback dispatcher
            c_2.a();
            b(context, e);
            l0_2.b().dispatch(context, block);
        }
    }

    private final void b(CoroutineContext context, RejectedExecutionException cause) {
        f1_2.c(context, t0_2.a("The task was rejected", cause));
    }

    /**
     * Equality is executor identity: two wrappers around one executor are equal.
     */
    public boolean equals(Object other) {
        return (other instanceof u0) && ((u0) other).L() == L();
    }

    public int hashCode() {
        // identityHashCode agrees with the == test in equals, so the executor's own hashCode is
        // never consulted.
        return System.identityHashCode(L());
    }

    public String toString() {
        return L().toString();
    }
}
