// Stand-in for ??.
package app.context;

public class AppContextHolder {
}
