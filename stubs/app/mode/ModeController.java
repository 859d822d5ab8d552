// Stand-in for ??.
package app.mode;

public class ModeController {
}
