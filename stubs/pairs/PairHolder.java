// Stand-in for ??.
package pairs;

public class PairHolder {
}
