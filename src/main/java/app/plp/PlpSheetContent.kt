package app.plp

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.size.SizeItem
import unnamed.KeyRecorder

/**
 * Column made of a chip that opens the options, an 8-unit gap, and the action row.
 */
class PlpSheetContent(
    val onSelect: Function1<Any?, Unit>,
    val options: List<Any?>,
    val showCheck: Boolean,
    val onDismiss: Function0<Unit>,
    val sizeInfo: SizeItem?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedBits: Int) {
        if (composer.shouldExecute(changedBits and 1, changedBits and 3 != 2)) {
            val policy = ColumnMeasurePolicy.measure(Arrangement.Top, Alignment.Companion.Start, composer, 0)
            val hash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val map = composer.currentCompositionLocalMap
            val rootModifier = ModifierLayout.materializeModifier(composer, Modifier.Companion)
            if (composer.applier == null) {
                mc.p0_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(policy, composer, ComposeUiNode.SetMeasurePolicy)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(map, composer, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hash) {
                KeyRecorder.recordKey(hash, composer, hash, ComposeUiNode.SetCompositeKeyHash)
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(rootModifier, composer, ComposeUiNode.SetModifier)

            val tag = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1575365921, SheetDropDownIndicator(sizeInfo), composer)

            // Uses `or` rather than `||`, so both change checks always run and each consumes its
            // slot. Short-circuiting would shift later slot reads. changedInstance compares by
            // identity, so a new list with equal contents still rebuilds the lambda.
            val cb = composer.changed(onSelect) or composer.changedInstance(options)
            var lambda = composer.rememberedValue()
            // The click lambda is rebuilt only on first use or when onSelect or options changed.
            // Otherwise the remembered one is reused, keeping the chip's argument stable.
            if (cb || lambda == Composer.Companion.Empty) {
                lambda = OpenOptionsAction(onSelect, options)
                composer.updateRememberedValue(lambda)
            }

            SofaChip(
                Modifier.Companion,
                false,
                0L,
                tag,
                lambda as Function0<Unit>,
                composer,
                3078,
                6,
            )

            // Fixed 8-unit height gap between the chip and the action row.
            ListingLayout.placeholder(composer, ModifierFactory.height(Modifier.Companion, 8))

            PlpSheetParts.ActionRow(showCheck, onDismiss, composer, 0)
            // This ends the column node opened above.
            composer.endNode()
        } else composer.skipToGroupEnd()
    }
}
