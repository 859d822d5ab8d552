// Stand-in for AndroidX WorkManager (androidx.work): work run inside a DAO transaction.
package S0;

public interface c_2 extends Runnable {
}
