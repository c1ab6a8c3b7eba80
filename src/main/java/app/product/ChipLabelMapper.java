/*
 * Maps a chip index to a Modifier carrying a test tag built from the prefix, the chip's item name
 * and its stock status, so UI tests can find each chip.
 */
package app.product;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import app.size.SizeItem;
import app.size.StockOption;
import unnamed.StringJoiner5;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.Modifier;

public final class ChipLabelMapper implements Function1 {
    public final String prefix;
    public final ArrayList chips;

    public ChipLabelMapper(String prefix, ArrayList chips) {
        this.prefix = prefix;
        this.chips = chips;
    }

    @Override
    public final Object invoke(Object o) {
        Object statusText;
        int index = ((Integer) o).intValue();
        ArrayList chips = this.chips;
        // The index must lie within chips, otherwise ArrayList.get throws
        // IndexOutOfBoundsException. Each element must be a SizeItem.
        String itemName = ((SizeItem) chips.get(index)).itemName;
        StockOption stockOption = ((SizeItem) chips.get(index)).stockOption;
        if (stockOption == null || (statusText = stockOption.stockStatus) == null) {
            statusText = "Unavailable";
        }
        String tag = StringJoiner5.concatFive("SPLIT_", prefix, "_", itemName, "_").append(statusText).append("_CHIP").toString();
        Modifier.Companion companion = Modifier.Companion;
        Modifier testTag = TestTagKt.testTag(companion, tag);
        return testTag;
    }
}
