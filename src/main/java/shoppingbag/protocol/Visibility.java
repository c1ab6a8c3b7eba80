/*
 * Six visibility levels, each carrying a fixed integer from 0 to 5 in declaration order, which
 * getNumber returns.
 */
package shoppingbag.protocol;

public enum Visibility implements lz.i_2.a_2 {
    INTERNAL(0),
    PRIVATE(1),
    PROTECTED(2),
    PUBLIC(3),
    PRIVATE_TO_THIS(4),
    LOCAL(5);

    private static lz.i_2.b_2<Visibility> internalValueMap = new lz.i_2.b_2<Visibility>() {};
    private final int value;

    Visibility(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
