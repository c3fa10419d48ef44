package kotlinx.coroutines;

import kotlin.Unit;

public final class r_2 extends d1_2 implements q_2 {
    public final s_2 e;

    public r_2(s_2 job) {
        this.e = job;
    }

    /**
     * Ignores cause. The job is handed z() rather than the cause.
     */
    @Override
    public void y(Throwable cause) {
        this.e.n(z());
    }

    @Override
    public c1_2 getParent() {
        return z();
    }

    /**
     * Forwards the cause to z().G and returns its answer unchanged.
     */
    @Override
    public boolean b(Throwable cause) {
        return z().G(cause);
    }

    @Override
    public Object invoke(Object obj) {
        y((Throwable) obj);
        return Unit.INSTANCE;
    }
}
