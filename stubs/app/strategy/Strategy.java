// Stand-in for a list strategy base merged with Kotlin's CoroutineContext.plus (kotlin.coroutines).
package app.strategy;

import app.coroutines.CoroutineContext;
import app.coroutines.Element;
import app.coroutines.EmptyCoroutineContext;

public abstract class Strategy {
    // An element added to a non-empty context.
    public static final class Combined implements CoroutineContext {
        public final CoroutineContext left;
        public final Element element;

        Combined(CoroutineContext left, Element element) {
            this.left = left;
            this.element = element;
        }
    }

    // element + context
    public static CoroutineContext plus(Element element, CoroutineContext context) {
        return context == EmptyCoroutineContext.INSTANCE ? element : new Combined(element, (Element) context instanceof Element ? (Element) context : null);
    }
}
