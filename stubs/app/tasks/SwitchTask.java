// Stand-in for ??.
package app.tasks;

public class SwitchTask {
}
