// Stand-in for User Messaging Platform consent (com.google.android.ump): the arguments of its view model factory.
package app.args;

public final class ArgumentSet {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
