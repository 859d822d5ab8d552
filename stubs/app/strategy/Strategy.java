// Stand-in for a list strategy base merged with Kotlin's CoroutineContext.plus (kotlin.coroutines).
package app.strategy;

import app.coroutines.CoroutineContext;
import app.coroutines.Element;
import app.coroutines.EmptyCoroutineContext;

public abstract class Strategy {
    // Two contexts joined, left first.
    public static final class Combined implements CoroutineContext {
        public final CoroutineContext left;
        public final CoroutineContext right;

        Combined(CoroutineContext left, CoroutineContext right) {
            this.left = left;
            this.right = right;
        }
    }

    // element + context
    public static CoroutineContext plus(Element element, CoroutineContext context) {
        return context == EmptyCoroutineContext.INSTANCE ? element : new Combined(element, context);
    }
}
