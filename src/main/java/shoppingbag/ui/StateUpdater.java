/*
 * Writes the low 32 bits of a received v5.m_2 value into a MutableState, either on every call or
 * only while the state still holds null.
 */
package shoppingbag.ui;

public final class StateUpdater implements kotlin.jvm.functions.Function1 {
    public final boolean featuredProductsUi;
    public final androidx.compose.runtime.MutableState state;

    public StateUpdater(boolean featuredProductsUi, androidx.compose.runtime.MutableState state) {
        this.featuredProductsUi = featuredProductsUi;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        v5.m_2 size = (v5.m_2) obj;
        // With featuredProductsUi false, a value is written only while the state holds null, so
        // once it is set, later calls leave it alone. With true, every call overwrites it.
        if (this.featuredProductsUi || ((Integer) this.state.getValue()) == null) {
            // keeps the lower 32 bits of the packed value
            this.state.setValue(Integer.valueOf((int) (size.a & 0xffffffffL)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
