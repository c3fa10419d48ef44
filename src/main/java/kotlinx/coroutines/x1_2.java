package kotlinx.coroutines;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ThreadContextKt;

public final class x1_2 extends kotlinx.coroutines.internal.v_2 {
    /**
     * Holds a (context, value) pair per thread. Null means nothing is saved for that thread.
     */
    private ThreadLocal d = new ThreadLocal<>();

    public x1_2(CoroutineContext context, Continuation uCont) {
        // Adds y1_2.a only when the context lacks it, so callers' contexts that already carry it
        // pass through unchanged.
        super(context.get(y1_2.a) == null ? context.plus(y1_2.a) : context, uCont);
        // Only without a CoroutineDispatcher interceptor: the value from c is passed to a and
        // saved, so z0 can hand it back to a later.
        if (!(uCont.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            Object ctx = ThreadContextKt.c(context, null);
            ThreadContextKt.a(context, ctx);
            F0(context, ctx);
        }
    }

    /**
     * Returns true at most once per saved pair, because it clears the slot it finds.
     */
    public final boolean E0() {
        if (this.d.get() == null) {
            return false;
        }
        this.d.set(null);
        return true;
    }

    public final void F0(CoroutineContext context, Object oldValue) {
        this.d.set(TuplesKt.to(context, oldValue));
    }

    @Override
    protected void z0(Object state) {
        Pair saved = (Pair) this.d.get();
        x1_2 completion = null;
        // A pair saved by F0 is applied once and cleared before resuming, so it is never applied
        // twice.
        if (saved != null) {
            ThreadContextKt.a((CoroutineContext) saved.component1(), saved.component2());
            this.d.set(null);
        }
        // A v_2 state becomes a failure of its exception. Anything else becomes a success.
        Object result = y_2.a(state, this.c);
        Continuation continuation = this.c;
        CoroutineContext currentContext = continuation.getContext();
        Object oldValue = ThreadContextKt.c(currentContext, null);
        if (oldValue != ThreadContextKt.a) {
            completion = CoroutineContextKt.g(continuation, currentContext, oldValue);
        }
        try {
            this.c.resumeWith(result);
            Unit unit = Unit.INSTANCE;
        } finally {
            // Restores oldValue unless a completion exists whose slot was already emptied.
            if (completion == null || completion.E0()) {
                ThreadContextKt.a(currentContext, oldValue);
            }
        }
    }
}
