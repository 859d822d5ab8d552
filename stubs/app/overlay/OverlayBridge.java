// Stand-in for ??.
package app.overlay;

public class OverlayBridge {
}
