// Stand-in for Google Mobile Ads internal: the bridge that reports overlay events to the page.
package app.overlay;

import java.util.Map;
import java.util.function.BiConsumer;

public class OverlayBridge {
    public String requestId;
    public Object extras;
    public boolean active;
    public BiConsumer<String, Map<?, ?>> listener;

    public void dispatch(String event, Map<?, ?> params) {
        if (listener != null) listener.accept(event, params);
    }
}
