/*
 * Eight-argument composable lambda that computes changed bits for its six real parameters, then
 * either calls ContentKt.labeledItem with the parameters reordered and the flags remapped to
 * match, or skips.
 */
package app.compose.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class PreviewContent implements Function8 {

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {

        final Modifier modifier = (Modifier) p1;
        final String text = (String) p2;
        final boolean singleLine = (Boolean) p3;
        final ContentState label = (ContentState) p4;
        final Function3 content = (Function3) p5;
        final Function0 onClick = (Function0) p6;
        final Composer composer = (Composer) p7;
        int changed = (Integer) p8;

        // Each parameter owns its own pair of bits in the changed flags
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed |= composer.changedFlag(singleLine) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changed |= composer.changed(label) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changed |= composer.changedInstance(content) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            changed |= composer.changedInstance(onClick) ? 131072 : 65536;
        }

        // A skip is possible only when every slot reads unchanged (2, 16, 128, 1024, 8192, 65536),
        // bit 19 is set and bit 0 is clear, which sums to 599186.
        if (composer.shouldExecute((changed & 599187) != 599186, changed & 1)) {

            // The remap follows the new argument order: text, singleLine and label move down 3
            // bits into bits 1 to 9, modifier moves up 9 into bits 10 to 12, and content and
            // onClick keep their bits. Example: text changed, 32, becomes 4.
            ContentKt.labeledItem(text, singleLine, label, modifier, content, onClick, composer, changed >> 3 & 0x3FE | changed << 9 & 0x1C00 | changed & 0x70000 | 0xE000 & changed);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
