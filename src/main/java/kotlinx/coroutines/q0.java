package kotlinx.coroutines;

import java.util.concurrent.locks.LockSupport;

public abstract class q0 extends o0 {
    protected abstract Thread T();

    /** Wakes the loop's thread unless it is the calling thread. */
    protected final void U() {
        Thread thread = T();
        // The calling thread is running this code and so is not parked, so unparking it is
        // skipped.
        if (Thread.currentThread() != thread) {
            c_2.a();
            LockSupport.unpark(thread);
        }
    }
}
