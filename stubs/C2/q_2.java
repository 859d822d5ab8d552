// Stand-in for User Messaging Platform consent (com.google.android.ump): a factory of its form web views.
package C2;

public final class q_2 {
}
