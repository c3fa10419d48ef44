package kotlinx.coroutines;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * A linked-list node that is also a Function1. Subclasses receive the cause through y.
 */
public abstract class x_2 extends LockFreeLinkedListNode implements Function1 {
    public abstract void y(Throwable cause);
}
