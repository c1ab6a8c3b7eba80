/*
 * Reports whether left is below right on each invoke. For example, 3 and 5 give true, and 5 and 5
 * give false.
 */
package app.chip;

import kotlin.jvm.functions.Function0;

public final class LessThanCheck implements Function0 {
    public final int left;
    public final int right;

    public LessThanCheck(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(left < right);
    }
}
