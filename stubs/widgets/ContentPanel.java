// Stand-in for a panel that redraws its content on request.
package widgets;

public interface ContentPanel {
    void refresh();
}
