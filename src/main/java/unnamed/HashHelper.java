/*
 * Holds two small static helpers and a callback whose only effect is a type check on its argument.
 */
package unnamed;

import ff.b_2;
import java.util.Map;

public final class HashHelper implements cf.n_2.a_2{

    public static int hashCombine(Map map, int seed, int multiplier) {
    // Example: hash 10, seed 3 and multiplier 31 give (10 + 3) * 31 = 403; int overflow wraps
    // silently.
    return (map.hashCode() + seed) * multiplier;
    }

    public static String concat(String first, String second) {
    return first + second;
    }

    @Override
    public void invoke(Object obj) {
    ((b_2)obj).getClass();
    }
}
