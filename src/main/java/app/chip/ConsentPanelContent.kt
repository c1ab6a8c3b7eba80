package app.chip

import app.theme.ThemeColors
import app.theme.ThemeUtils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materializeModifier
import androidx.compose.foundation.background

/**
 * Emits two nested layout nodes: an outer one aligned by the expanded flag, and an inner panel
 * that hosts the modifier content.
 */
class ConsentPanelContent(
    val modifier: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val expanded: Boolean,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body runs unless (changed and 3) equals exactly 2; otherwise G() is called and
        // nothing is emitted.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val alignment: androidx.compose.ui.Alignment = if (expanded) androidx.compose.ui.Alignment.Center else androidx.compose.ui.Alignment.BottomCenter
            // 外层容器：展开时不留内边距，否则留 16
            val outerModifier = androidx.compose.ui.Modifier.fillMaxSize().padding(
                start = (if (expanded) 0f else 16f).dp,
                end = (if (expanded) 0f else 16f).dp,
                bottom = (if (expanded) 0f else 16f).dp,
            )
            val outerPolicy = h2.o_2.d(alignment, false)
            val outerKeyHash = composer.getCompositeKeyHashCode().hashCode()
            val outerLocals = composer.getCurrentCompositionLocalMap()
            val outerMaterialized = composer.materializeModifier(outerModifier)
            val nodeFactory = y4.e_2.a_2.b_5
            // This check must come before D() so that no node is opened when k() is null.
            if (composer.getApplier() == null) {
                mc.p0_2.i()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // f() chooses between creating the node with nodeFactory and calling p() instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = y4.e_2.a_2.f_4
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(outerPolicy, composer, setMeasurePolicy)
            val setLocals = y4.e_2.a_2.e_4
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(outerLocals, composer, setLocals)
            val setKeyHash = y4.e_2.a_2.g
            // The key hash is written only when f() is true or y() differs from the hash computed
            // above.
            if (composer.getInserting() || composer.rememberedValue() != outerKeyHash) {
                unnamed.h1_2.b(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = y4.e_2.a_2.d_4
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(outerMaterialized, composer, setModifier)
            // 内层面板：按展开状态决定宽度，带背景色和圆角
            val panelModifier = (if (expanded) h2.n3_2.o(328f) else androidx.compose.ui.Modifier.Companion.fillMaxWidth(1.0f)).background(
                (composer.consume(ThemeUtils.LocalPalette) as ThemeColors).backgroundColor(),
                p2.h_2.b(20),
            )
            val innerPolicy = h2.o_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val innerKeyHash = composer.getCompositeKeyHashCode().hashCode()
            val innerLocals = composer.getCurrentCompositionLocalMap()
            val innerMaterialized = composer.materializeModifier(panelModifier)
            if (composer.getApplier() == null) {
                mc.p0_2.i()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(innerPolicy, composer, setMeasurePolicy)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(innerLocals, composer, setLocals)
            if (composer.getInserting() || composer.rememberedValue() != innerKeyHash) {
                unnamed.h1_2.b(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(innerMaterialized, composer, setModifier)
            // The content is invoked inside the inner node, after all four inner setters have run.
            modifier.invoke(composer, 0)
            // The two s() calls close the inner node and then the outer node; their order must
            // match the nesting above.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
