/*
 * Builds a key from the four captured values through Keys.keyOf, always in the order name, count,
 * enabled, label.
 */
package app.cms.ui;

import kotlin.jvm.functions.Function0;
import keys.Keys;

public final class AnalyticsEventSupplier implements Function0 {
    public final String name;
    public final int count;
    public final boolean enabled;
    public final String label;

    /**
     * The label arrives second but is placed last. For example, ("open", "menu", 2, true) yields
     * the array [open, 2, true, menu].
     */
    public AnalyticsEventSupplier(String str, String str2, int i, boolean z) {
        this.name = str;
        this.count = i;
        this.enabled = z;
        this.label = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object[] objArr = new Object[4];
        Integer num = this.count;
        Boolean valueOf = Boolean.valueOf(this.enabled);
        objArr[0] = this.name;
        objArr[1] = num;
        objArr[2] = valueOf;
        objArr[3] = this.label;
        return Keys.keyOf(objArr);
    }
}
