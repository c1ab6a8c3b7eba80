package app.plp

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.plp2.ProductSummary
import unnamed.KeyRecorder
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Details column for the item on the pager's current page: a name line, an item-number row, then
 * the options sheet only when showSheet is true.
 */
class PlpItemDetails(
    val modifier: Modifier,
    val items: List<ProductSummary?>?,
    val listState: PagerState,
    val showSheet: Boolean,
    val sheetOptions: List<*>,
    val isSheetOpen: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedBits: Int) {
        // When this check fails, the whole group is skipped and nothing below is re-emitted.
        if (composer.shouldExecute(changedBits and 1, changedBits and 3 != 2)) {
            val paddedModifier = Modifier.Companion.padding(vertical = 8.dp)
            val policy = ColumnMeasurePolicy.measure(Arrangement.spacedBy(4), Alignment.Companion.Start, composer, 6)
            val hash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val map = composer.currentCompositionLocalMap
            val rowModifier = ModifierLayout.materializeModifier(composer, paddedModifier)
            if (composer.applier == null) {
                mc.p0_2.i()
            }
            // The node is created on first composition and reused afterwards. The setters below
            // apply to this current node, so they must follow it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(policy, composer, ComposeUiNode.SetMeasurePolicy)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(map, composer, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written on insert, or when the remembered one differs, so an
            // unchanged key costs no update.
            if (composer.inserting || composer.rememberedValue() != hash) {
                KeyRecorder.recordKey(hash, composer, hash, ComposeUiNode.SetCompositeKeyHash)
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(rowModifier, composer, ComposeUiNode.SetModifier)

            // The caller's modifier is applied only to the name text, after the weight and
            // description.
            var contentModifier = ModifierFactory.weight(ContentDescriptionFactory.describe("plp-item-name", Modifier.Companion), 1f)
            contentModifier = contentModifier.then(modifier)
            // Null items, a null element and a null title all show an empty string. currentPage
            // must stay within items, since List.get throws outside it.
            val name = items?.get(listState.currentPage)?.title
            StyledText(
                name ?: "", (composer.consume(ThemeUtils.LocalTypography) as ThemeShapes).titleStyle(),
                contentModifier,
                0L, 0L, null, 0L, null, null, 0L, 2, false, 2, 2,
                null, composer, 0, 1772544, 155640,
            )

            // The item-number row also gets weight 1f, so it splits the leftover column height
            // equally with the name.
            contentModifier = ModifierFactory.weight(ContentDescriptionFactory.describe("plp-item-item-number", Modifier.Companion), 1f)
            val rowPolicy = RowFactory.row(Arrangement.Start, Alignment.Companion.CenterVertically, composer, 0)
            val rowStart = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val rowMap = composer.currentCompositionLocalMap
            val rowMod = ModifierLayout.materializeModifier(composer, contentModifier)
            if (composer.applier == null) {
                mc.p0_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(rowPolicy, composer, ComposeUiNode.SetMeasurePolicy)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(rowMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != rowStart) {
                KeyRecorder.recordKey(rowStart, composer, rowStart, ComposeUiNode.SetCompositeKeyHash)
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(rowMod, composer, ComposeUiNode.SetModifier)

            StyledText(
                "Item Number: ", (composer.consume(ThemeUtils.LocalTypography) as ThemeShapes).labelStyle(),
                null, 0L, 0L, null, 0L, null, null, 0L, 0,
                false, 1, 0, null, composer, 6, 196608, 229372,
            )
            // The value shown after the label is the summary's productColour, with an empty string
            // when any step is null.
            val itemNumber = items?.get(listState.currentPage)?.productColour
            StyledText(
                itemNumber ?: "", (composer.consume(ThemeUtils.LocalTypography) as ThemeShapes).bodyStyle(),
                null, 0L, 0L, null, 0L, null, null, 0L, 0,
                false, 1, 0, null, composer, 0, 196608, 229372,
            )

            // This closes the row, so the sheet below becomes a child of the column, not of the
            // row.
            composer.endNode()
            if (showSheet) {
                // The two branches use distinct group keys, so remembered values in the sheet
                // branch never line up with the empty branch.
                composer.startReplaceGroup(818618048)
                // Reading the value here makes this group recompose when the open state changes.
                val isOpen = isSheetOpen.value
                // The callback is built once and then reused. A different isSheetOpen instance
                // passed later would not be picked up.
                var rememberedCallback = composer.rememberedValue()
                if (rememberedCallback == Composer.Companion.Empty) {
                    rememberedCallback = BooleanSetterLambda(isSheetOpen, 1)
                    composer.updateRememberedValue(rememberedCallback)
                }
                PlpSheetParts.OptionsPanel(
                    48,
                    sheetOptions,
                    composer,
                    rememberedCallback as Function1<Boolean, Unit>,
                    isOpen,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(818872434)
                composer.endReplaceGroup()
            }
            // This closes the column opened at the top.
            composer.endNode()
        } else composer.skipToGroupEnd()
    }
}
