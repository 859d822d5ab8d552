// Stand-in for ??.
package util;

public class Guard {
}
