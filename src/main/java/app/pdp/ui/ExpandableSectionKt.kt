package app.pdp.ui

import kotlin.math.roundToInt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.materializeModifier

/**
 * A composable that displays the expandable text
 *
 * @param style Text style used to work out the collapsed height
 * @param lineCountBeforeExpanded Number of lines we want to see before full expansion
 * @param shouldExpand Whether we should expand or not
 * @param shouldShowReadMoreButton Whether we should render the expand button
 * @param onExpandClick Callback for the expand button
 * @param content Content of the section
 */
internal fun ExpandableSection(
    modifier: androidx.compose.ui.Modifier?,
    style: j5.o2_2,
    lineCountBeforeExpanded: Int,
    shouldExpand: Boolean,
    shouldShowReadMoreButton: Boolean,
    onExpandClick: () -> Unit,
    content: androidx.compose.runtime.internal.ComposableLambdaImpl,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(-1343981544)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(style)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(lineCountBeforeExpanded)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.a(shouldExpand)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.a(shouldShowReadMoreButton)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onExpandClick)) 131072 else 65536
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(content)) 1048576 else 524288
    }
    val resultModifier: androidx.compose.ui.Modifier?
    if (composerImpl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val empty = androidx.compose.runtime.Composer.Empty
        var measuredHeightInit = composerImpl.rememberedValue()
        if (measuredHeightInit === empty) {
            // The state holders are made once and reused, so recorded height and hasMeasured
            // survive later passes.
            measuredHeightInit = IntStateFactory(0)
            composerImpl.updateRememberedValue(measuredHeightInit)
        }
        @Suppress("UNCHECKED_CAST")
        val measuredHeight = v3.c_2.b(arrayOf<Any?>(), measuredHeightInit as Function0<Any?>, composerImpl, 48) as androidx.compose.runtime.MutableIntState
        var hasMeasuredInit = composerImpl.rememberedValue()
        if (hasMeasuredInit === empty) {
            hasMeasuredInit = BooleanStateFactory(0)
            composerImpl.updateRememberedValue(hasMeasuredInit)
        }
        @Suppress("UNCHECKED_CAST")
        val hasMeasured = v3.c_2.b(arrayOf<Any?>(), hasMeasuredInit as Function0<Any?>, composerImpl, 48) as androidx.compose.runtime.MutableState<Boolean>
        val shifted = dirty shr 6
        val keyDirty = (shifted and 0xe) or (dirty and 0x70)
        val densityLocal = z4.b2_2.h_4
        val density = composerImpl.consume(densityLocal) as androidx.compose.ui.unit.Density
        // The collapsed height is rebuilt when the line count, style or density changes, or the
        // first time, since each feeds the formula below.
        val heightChanged = (((keyDirty and 0xe) xor 6) > 4 && composerImpl.changed(lineCountBeforeExpanded) || (keyDirty and 6) == 4) or
            (((keyDirty and 0x70) xor 0x30) > 32 && composerImpl.changed(style) || (keyDirty and 0x30) == 32) or
            composerImpl.changed(density)
        var maxHeight = composerImpl.rememberedValue()
        if (heightChanged || maxHeight === empty) {
            // Collapsed height in pixels: the line height (or 1.2 x font size when unspecified) times the line count
            val lineHeight = style.b.c
            maxHeight = ((if ((lineHeight and 0xff00000000L) == 0L) density.B0(style.a.b) * 1.2f else density.B0(lineHeight)) *
                lineCountBeforeExpanded).roundToInt()
            composerImpl.updateRememberedValue(maxHeight)
        }
        // Worked example: with line height unspecified and a font size that converts to 16, 16 x
        // 1.2 x 3 lines = 57.6, rounded to 58.
        val maxHeightPx = (maxHeight as Number).toInt()
        // The overflow check is rebuilt when either the recorded height or the limit changes, so
        // it never compares against stale numbers.
        val overflowChanged = composerImpl.changed(measuredHeight.intValue) or composerImpl.changed(maxHeightPx)
        var overflow = composerImpl.rememberedValue()
        if (overflowChanged || overflow === empty) {
            overflow = g20.e_2.g(OverflowCheck(maxHeightPx, measuredHeight))
            composerImpl.updateRememberedValue(overflow)
        }
        val isOverflowing = overflow as androidx.compose.runtime.State<*>
        // The effect is keyed on the recorded height, so it runs again each time a new height is
        // written.
        val effectKey = measuredHeight.intValue
        val effectChanged = composerImpl.changed(measuredHeight) or composerImpl.changed(hasMeasured)
        var effect = composerImpl.rememberedValue()
        if (effectChanged || effect === empty) {
            val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { expandableSectionEffect(measuredHeight, hasMeasured) }
            effect = block
            composerImpl.updateRememberedValue(effect)
        }
        @Suppress("UNCHECKED_CAST")
        k3.y0_2.f(effectKey, composerImpl, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        val modifierCompanion = androidx.compose.ui.Modifier.Companion
        // The extra size modifier is applied only after a height has been recorded, so the first
        // layout is not affected by it.
        val columnModifier = modifierCompanion.testTag("EXPANDABLE_TEXT").fillMaxWidth(1.0f)
            .q(if (hasMeasured.value) y1.o0_2.a(modifierCompanion, androidx.compose.animation.core.spring(1.0f, 1500.0f), 2) else modifierCompanion)
        val columnMeasurePolicy = h2.b0_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.R()
        val columnMaterialized = composerImpl.materializeModifier(columnModifier)
        val constructor = y4.e_2.a_2.b_5
        composerImpl.startReusableNode()
        if (composerImpl.S) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = y4.e_2.a_2.f_4
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(columnMeasurePolicy, composerImpl, setMeasurePolicy)
        val setLocals = y4.e_2.a_2.e_4
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(columnLocals, composerImpl, setLocals)
        val setHash = y4.e_2.a_2.g
        com.lansano.otpublishers.headless.cmp.ui.b_2.b(composerImpl, columnHash, setHash)
        val applyOnDeactivated = y4.e_2.a_2.h
        com.lansano.otpublishers.headless.cmp.ui.b_2.d(composerImpl, applyOnDeactivated)
        val setModifier = y4.e_2.a_2.d_4
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(columnMaterialized, composerImpl, setModifier)
        val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
        val maxHeightDp: Float
        // Height is clamped only when the section is collapsed, a height other than -1 is recorded
        // and the content overflows. Otherwise NaN is passed and no pixel limit is used.
        if (!shouldExpand && measuredHeight.intValue != -1 && isOverflowing.value as Boolean) {
            composerImpl.startReplaceGroup(820361110)
            maxHeightDp = (composerImpl.consume(densityLocal) as androidx.compose.ui.unit.Density).b1(maxHeightPx)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1636101139)
            composerImpl.endReplaceGroup()
            maxHeightDp = Float.NaN
        }
        val clipped = c4.h_2.d(fillWidth.heightIn(max = maxHeightDp.dp))
        // The recorder captures shouldExpand, so it is rebuilt when that flag or the height state
        // changes.
        val positionedChanged = ((dirty and 0x1c00) == 2048) or composerImpl.changed(measuredHeight)
        var onPositioned = composerImpl.rememberedValue()
        if (positionedChanged || onPositioned === empty) {
            onPositioned = ContentHeightRecorder(shouldExpand, measuredHeight)
            composerImpl.updateRememberedValue(onPositioned)
        }
        @Suppress("UNCHECKED_CAST")
        val boxModifier = w4.o1_2.a(clipped, onPositioned as Function1<Any?, Unit>)
        val boxMeasurePolicy = h2.o_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.R()
        val boxMaterialized = composerImpl.materializeModifier(boxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.S) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(boxMeasurePolicy, composerImpl, setMeasurePolicy)
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(boxLocals, composerImpl, setLocals)
        c2.p_2.a(boxHash, composerImpl, setHash, composerImpl, applyOnDeactivated)
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(boxMaterialized, composerImpl, setModifier)
        val overflowing = isOverflowing.value as Boolean
        // The content is told whether it overflows, so it can adapt its own display.
        content.invoke(overflowing, composerImpl, (dirty shr 15) and 0x70)
        composerImpl.endNode()
        // The button appears only when requested and the text overflows, so short text never shows
        // read-more.
        if (shouldShowReadMoreButton && isOverflowing.value as Boolean) {
            composerImpl.startReplaceGroup(820893814)
            ExpandButton(h2.o1_2(androidx.compose.ui.Alignment.End), shouldExpand, onExpandClick, composerImpl,
                ((dirty shr 9) and 0x380) or (shifted and 0x70))
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(821087936)
            composerImpl.endReplaceGroup()
        }
        composerImpl.endNode()
        resultModifier = modifierCompanion
    } else {
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart gets the original changed flags, not the computed dirty value.
        scope.d = ExpandableSectionRestart(resultModifier, style, lineCountBeforeExpanded, shouldExpand,
            shouldShowReadMoreButton, onExpandClick, content, changed)
    }
}

internal fun ExpandButton(
    alignment: h2.o1_2,
    expanded: Boolean,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(-54182880)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(alignment)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.a(expanded)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onClick)) 256 else 128
    }
    // When the check fails, no button content is emitted on this pass.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        k3.h0_2.a(f3.wf_2.a.a(null), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1817472800, ExpandButtonContent(alignment, onClick, expanded), composerImpl),
            composerImpl, 56)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = ExpandButtonRestart(alignment, expanded, onClick, changed)
    }
}
