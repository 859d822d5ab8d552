// Stand-in for ??.
package widgets;

public class ContentPanel {
}
