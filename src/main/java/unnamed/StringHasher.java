package unnamed;

/**
 * Returns (str.hashCode() + i) * i2. For example, ("a", 0, 31) gives 97 * 31 = 3007.
 */
public final class StringHasher {
    public static int hashString(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }
}
