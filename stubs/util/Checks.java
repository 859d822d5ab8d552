// Stand-in for ??.
package util;

public class Checks {
}
