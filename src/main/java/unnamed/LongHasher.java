/*
 * hashLong returns (Long.hashCode(l) + i) * i2. appendAndBuild appends "true" or "false" and then
 * the suffix to the caller's builder, and returns the builder's full text.
 */
package unnamed;

public final class LongHasher {
    public static int hashLong(int i, int i2, long l) {
        return (Long.hashCode(l) + i) * i2;
    }

    public static String appendAndBuild(String suffix, StringBuilder builder, boolean flag) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }
}
