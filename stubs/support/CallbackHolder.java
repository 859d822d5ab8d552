// Stand-in for ??.
package support;

public class CallbackHolder {
}
