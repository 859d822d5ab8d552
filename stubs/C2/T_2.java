// Stand-in for User Messaging Platform consent (com.google.android.ump): a provider in its object graph.
package C2;

public interface T_2 {
    Object b_4();
}
