package kotlinx.coroutines;

import kotlin.Unit;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

final class RemoveOnCancel extends e_2 {
    private final LockFreeLinkedListNode a;

    public RemoveOnCancel(LockFreeLinkedListNode node) {
        this.a = node;
    }

    /**
     * Calls t() on the stored node whatever the cause is, including null.
     */
    @Override
    public void a(Throwable cause) {
        this.a.t();
    }

    /**
     * The argument must be a Throwable or null, or the cast throws.
     */
    @Override
    public Object invoke(Object obj) {
        a((Throwable) obj);
        return Unit.INSTANCE;
    }

    public String toString() {
        return "RemoveOnCancel[" + this.a + ']';
    }
}
