package kotlinx.coroutines;

import kotlin.Unit;

public final class p_2 extends d1_2 {
    public final l_2 e;

    public p_2(l_2 continuation) {
        this.e = continuation;
    }

    /**
     * Ignores cause. The value handed to G is derived from z() alone.
     */
    @Override
    public void y(Throwable cause) {
        l_2 it = this.e;
        it.G(it.v(z()));
    }

    @Override
    public Object invoke(Object obj) {
        y((Throwable) obj);
        return Unit.INSTANCE;
    }
}
