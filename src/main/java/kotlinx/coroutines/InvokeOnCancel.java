package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class InvokeOnCancel extends i_2 {
    private final Function1 a;

    public InvokeOnCancel(Function1 handler) {
        this.a = handler;
    }

    /**
     * Passes the cause, possibly null, straight to the handler. Anything it throws propagates.
     */
    @Override
    public void a(Throwable cause) {
        this.a.invoke(cause);
    }

    @Override
    public Object invoke(Object obj) {
        a((Throwable) obj);
        return Unit.INSTANCE;
    }

    public String toString() {
        return "InvokeOnCancel[" + e0_2.a(this.a) + '@' + e0_2.b(this) + ']';
    }
}
