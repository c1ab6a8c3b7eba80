package unnamed;

/**
 * Returns (Integer.hashCode(value) + i) * i2. For example, (5, 1, 31) gives 186.
 */
public final class IntHasher {
    public static int hashInt(int value, int i, int i2) {
        return (Integer.hashCode(value) + i) * i2;
    }
}
