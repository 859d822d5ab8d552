// Stand-in for User Messaging Platform consent (com.google.android.ump): a provider of a factory.
package C2;

public interface U_2 extends T_2 {
}
