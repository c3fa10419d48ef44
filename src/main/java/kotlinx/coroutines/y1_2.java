package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Context element that is its own key. */
final class y1_2 implements CoroutineContext.Element, CoroutineContext.Key {
    /**
     * The single instance. getKey returns this, so context.get(a) finds exactly this object.
     */
    public static final y1_2 a = new y1_2();

    @Override
    public CoroutineContext.Key getKey() {
        return this;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // These members delegate to the standard Element defaults, which match keys against
        // getKey.
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    /**
     * The private constructor keeps a as the only instance.
     */
    private y1_2() {
    }
}
