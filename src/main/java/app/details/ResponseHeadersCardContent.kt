/*
 * Lays out the response headers card body by driving the Composer directly. It opens a column
 * node, nests a clickable header row holding a bold title and an icon chosen by expanded.value,
 * then, still inside the column, passes expanded.value and a remembered ResponseContent lambda to
 * y1.l0_2.d. Calls made between startReusableNode and endNode become that node's children, so the
 * order of the two endNode calls decides what sits in the row and what sits in the column.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

class ResponseHeadersCardContent(
    val expanded: MutableState<Boolean>,
    val headers: Map<String, List<String>>,
    val contentContext: z4.y1_2
) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // With changed = 16 the masked value equals 16, so the first argument is false and the
        // composer may skip; changed = 17 gives 17 and forces the body to run.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(Modifier)
            val nodeConstructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created from the constructor; on recomposition
            // the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered in the slot table and pushed to the node only when
            // inserting or when it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                composer.updateRememberedValue(hashCode)
                composer.apply(hashCode, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
            val fillMaxWidth = Modifier.fillMaxWidth(1.0f)
            val expandedState = expanded
            val stateChanged = composer.changed(expandedState)
            // The click handler is rebuilt only when the expanded state object changes or nothing
            // has been stored yet, so recompositions hand the same instance to clickable.
            var onToggle = composer.rememberedValue()
            if (stateChanged || onToggle == Composer.Empty) {
                onToggle = ToggleOrValue(expandedState, 0)
                composer.updateRememberedValue(onToggle)
            }
            @Suppress("UNCHECKED_CAST")
            val paddingHorizontal = fillMaxWidth.clickable(onClick = onToggle as () -> Unit)
                .padding(horizontal = 16.dp, vertical = 12.dp)
            // Header row: title on the left, expand/collapse icon on the right
            val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            // The row repeats the column's node steps with its own hash and locals, and uses the
            // padded clickable modifier, so clicks anywhere in the row run the handler.
            val hashCode2 = composer.compositeKeyHashCode.hashCode()
            val localMap2 = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(paddingHorizontal)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hashCode2) {
                composer.updateRememberedValue(hashCode2)
                composer.apply(hashCode2, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
            val titleStyle = j5.o2_2.a(
                (composer.consume(f3.am_2.a) as f3.yl_2).i, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Bold, null, 0L, 0L, null, null, 16777211
            )
            f3.rk_2.b(
                "Response Headers", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 131070
            )
            // Icon and description are both picked from expanded.value on each run, so they always
            // switch together.
            f3.r9_2.b(
                if (expanded.value) d3.g_2.a() else d3.e_2.a(),
                if (expanded.value) "Collapse" else "Expand",
                Modifier.size(24.dp), 0L, composer, 384, 8
            )
            // Closes the row, so the call below lands in the column after the header row.
            composer.endNode()
            // The ResponseContent lambda is remembered under a fixed key and carries the headers
            // and contentContext.
            y1.l0_2.d(
                expanded.value, null, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(883549557, ResponseContent(0, headers, contentContext), composer), composer, 1572870, 30
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
