package unnamed;

/**
 * Returns a new StringBuilder holding a through e in order, left open for further appends.
 */
public final class StringJoiner5 {
    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
