@file:JvmName("ConsentScreensKt")

package app.chip

import android.annotation.SuppressLint
import camera.worker.u5_2
import app.slider.xj_2
import theme.Dimens
import unnamed.ComposeHelpers
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materializeModifier

/**
 * Lays out content in a panel of the given color whose start-side corners are rounded.
 */
fun contentPanel(onClose: kotlin.Function0, isWide: Boolean, color: Long, content: androidx.compose.runtime.internal.ComposableLambdaImpl, composer: androidx.compose.runtime.Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(387524837)
    // onClose takes 4 or 2, isWide 32 or 16, color 256 or 128, content 2048 or 1024, OR-ed over
    // the caller's changed.
    val dirty = changed or (if (restartComposer.changedInstance(onClose)) 4 else 2) or
        (if (restartComposer.a(isWide)) 32 else 16) or
        (if (restartComposer.e(color)) 256 else 128) or
        (if (restartComposer.changedInstance(content)) 2048 else 1024)
    // The second argument is false only when dirty masked with 0x493 equals 1170 (2+16+128+1024,
    // every lower value) with bit 1 clear.
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val fillModifier = androidx.compose.ui.Modifier.fillMaxSize()
        val measurePolicy = h2.o_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val compositeKeyHash = restartComposer.T.hashCode()
        val localMap = restartComposer.R()
        val materializedModifier = restartComposer.materializeModifier(fillModifier)
        val nodeConstructor = y4.e_2.a_2.b_5
        restartComposer.startReusableNode()
        if (restartComposer.S) {
            restartComposer.createNode(nodeConstructor)
        } else {
            restartComposer.useNode()
        }
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, restartComposer, y4.e_2.a_2.f_4)
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(localMap, restartComposer, y4.e_2.a_2.e_4)
        val setCompositeKeyHash = y4.e_2.a_2.g
        if (restartComposer.S || restartComposer.rememberedValue() != compositeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(materializedModifier, restartComposer, y4.e_2.a_2.d_4)
        restartComposer.startReplaceGroup(1603114088)
        val density = restartComposer.consume(z4.b2_2.h_4) as androidx.compose.ui.unit.Density
        val widthModifier = androidx.compose.ui.Modifier.Companion.defaultMinSize(minWidth = 400.dp)
        // Wide layouts take a third of the width, others half.
        val widthFraction = when (isWide) {
            true -> 0.33F
            false -> 0.5F
        }
        val sizeModifier = widthModifier.fillMaxWidth(widthFraction).fillMaxHeight(1.0F)
        val alignment = androidx.compose.ui.Alignment.CenterEnd
        val alignedModifier = h2.u_2.a.a(sizeModifier, alignment)
        val cachedSource = restartComposer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        val interactionSource = (if (cachedSource == empty) a3.h_2.b(restartComposer) else cachedSource) as f2.j_2
        // Built once and stored, so later passes reuse the same click lambda.
        var onClick = restartComposer.rememberedValue()
        if (onClick == empty) {
            onClick = NoOpLambda(0)
            restartComposer.updateRememberedValue(onClick)
        }
        val clickableModifier = b2.n0_2.b(alignedModifier, interactionSource, null, false, null, onClick as kotlin.Function0, 28)
        val cornerRadius = Dimens.cornerRadius
        val defaultShape = p2.h_2.a
        // Only the start-side corners are rounded.
        xj_2.a(
            clickableModifier,
            p2.g_2(p2.f_2(cornerRadius), p2.f_2(0.0F), p2.f_2(0.0F), p2.f_2(cornerRadius)),
            color,
            0L,
            0.0F,
            0.0F,
            null,
            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1497827540, ContentPanelContent(content, onClose), restartComposer),
            restartComposer,
            dirty and 0x380 or 0xc00000,
            120
        )
        // Closes in reverse order of the N(1603114088) and D() calls above.
        restartComposer.endReplaceGroup()
        restartComposer.endNode()
    } else {
        restartComposer.skipToGroupEnd()
    }
    // Keeps the caller's changed, not dirty, so a restart recomputes every field.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.d = ContentPanelRestart(onClose, isWide, color, content, changed)
    }
}

@SuppressLint("ConfigurationScreenWidthHeight")
fun sidePanel(
    modifier: androidx.compose.ui.Modifier,
    visible: Boolean,
    onDismissRequest: kotlin.Function0,
    side: androidx.compose.ui.unit.LayoutDirection,
    isWide: Boolean,
    color: Long,
    content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-1170269585)
    // A field is filled here only when the caller left that parameter's bits at zero.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.a(visible)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onDismissRequest)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changed(side.ordinal)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.a(isWide)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.e(color)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(content)) 1048576 else 524288)
    }
    // 599186 is 2+16+128+1024+8192+65536+524288, every parameter at its lower value; 0x92493 adds
    // bit 1.
    if (restartComposer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        // Nothing is emitted while visible is false; each branch opens its own keyed group.
        if (visible) {
            restartComposer.startReplaceGroup(-1251338175)
            var cachedState = restartComposer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (cachedState == empty) {
                cachedState = g20.e_2.i(false)
                restartComposer.updateRememberedValue(cachedState)
            }
            val shownState = cachedState as androidx.compose.runtime.MutableState
            var cachedScope = restartComposer.rememberedValue()
            if (cachedScope == empty) {
                val sentinel = k3.y0_2.a
                cachedScope = u5_2.a(restartComposer.m(), restartComposer)
            }
            val coroutineScope = cachedScope as kotlinx.coroutines.CoroutineScope
            // 256 in the 0x380 field marks onDismissRequest as changed, forcing a new dismiss
            // lambda.
            val invalid = restartComposer.changedInstance(coroutineScope) or ((dirty and 0x380) == 256)
            var cachedDismiss = restartComposer.rememberedValue()
            if (invalid || cachedDismiss == empty) {
                // Recreated only when the scope or onDismissRequest changes; otherwise the stored
                // lambda is reused.
                cachedDismiss = SidePanelDismiss(coroutineScope, onDismissRequest, shownState)
                restartComposer.updateRememberedValue(cachedDismiss)
            }
            val dismiss = cachedDismiss as kotlin.Function0
            z5.j_2.a(
                dismiss,
                z5.h0_2(false, false, null, false, false, 37),
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1306510845, SidePanelContent(modifier, dismiss, side, shownState, isWide, color, content), restartComposer),
                restartComposer,
                384
            )
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(-1249937037)
            restartComposer.endReplaceGroup()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.d = SidePanelRestart(modifier, visible, onDismissRequest, side, isWide, color, content, changed)
    }
}
