package app.compose2

import colorutil.ColorLerp

import app.slider.r9_2

import androidx.compose.foundation.background
import f4.d1_2

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import theme.AppColors
import theme.AppThemeLocals

import uk.co.welnevio.android.R

import y1.t2_2

import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.materializeModifier

object PagerIndicatorComposables {

    /**
     * Draws one dot. Fill, border, icon color and size each animate with the spec from
     * z1.m_2.c(100, ...). A video item also gets a play icon.
     */
    fun ImagePagerIndicator(
        startColor: Long,
        endColor: Long,
        isSmall: Boolean,
        isVideoItem: Boolean,
        index: Int,
        count: Int,
        isSelected: Boolean,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(1544121808)
        // Each argument has a 3-bit slot: startColor 0x6, endColor 0x30, isSmall 0x180,
        // isVideoItem 0xc00, index 0x6000, count 0x30000, isSelected 0x180000. For an unset slot,
        // the higher bit means changed.
        var dirty = if ((changed and 0x6) == 0) {
            (if (restartComposer.e(startColor)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (restartComposer.e(endColor)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (restartComposer.a(isSmall)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (restartComposer.a(isVideoItem)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (restartComposer.changed(index)) 16384 else 8192
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (restartComposer.changed(count)) 131072 else 65536
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or if (restartComposer.a(isSelected)) 1048576 else 524288
        }
        // The mask 0x92493 takes the "same" bit of all seven slots plus bit 0. 599186 (0x92492)
        // means every argument is unchanged.
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
            val startColorAnimated =
                t2_2.a(startColor, androidx.compose.animation.core.tween(100), restartComposer, (dirty and 0xe) or 0x30, 12)
            // Shifting right by 3 moves endColor's slot into the position that startColor's slot
            // takes in the call above.
            val endColorAnimated =
                t2_2.a(endColor, androidx.compose.animation.core.tween(100), restartComposer, ((dirty shr 3) and 0xe) or 0x30, 12)

            val iconColor: Long
            // Each branch opens and closes its own keyed group, so the icon color follows
            // isSelected.
            if (isSelected) {
                restartComposer.startReplaceGroup(1833614819)
                iconColor = (restartComposer.consume(AppThemeLocals.LocalAppColors) as AppColors).selectedIndicatorIcon()
                restartComposer.endReplaceGroup()
            } else {
                restartComposer.startReplaceGroup(1833699170)
                iconColor = (restartComposer.consume(AppThemeLocals.LocalAppColors) as AppColors).unselectedIndicatorIcon()
                restartComposer.endReplaceGroup()
            }

            val iconColorAnimated =
                t2_2.a(iconColor, androidx.compose.animation.core.tween(100), restartComposer, 48, 12)

            // The target size is smallDotSize or dotSize. The animated value's field a is used as
            // the size.
            val dotSize = (z1.g_2.a(
                if (isSmall) IndicatorDimens.smallDotSize else IndicatorDimens.dotSize,
                androidx.compose.animation.core.tween(100),
                null,
                restartComposer,
                48,
                12
            ).value as v5.g_2).a

            val modifierCompanion = androidx.compose.ui.Modifier.Companion
            val sized = modifierCompanion.size(dotSize.dp)
            val shadowColor = d1_2.c_5.copy(alpha = 0.5f)
            val shape = p2.h_2.a
            // The animated fill is drawn over a shadowColor background of the same shape. The
            // border is added after the test tag.
            val background = sized.background(shadowColor, shape).background(
                (startColorAnimated.value as d1_2).a,
                shape
            )
            // The tag is 1-based: index 0 of 5 pages gives "IMAGE_PAGER_INDICATOR_1/5".
            val indicatorModifier = background.testTag("IMAGE_PAGER_INDICATOR_${index + 1}/${count}")
                .q(b2.v_2.a(modifierCompanion, IndicatorDimens.borderWidth, (endColorAnimated.value as d1_2).a, shape))

            val measurePolicy = h2.o_2.d(androidx.compose.ui.Alignment.Center, false)
            val compositeKeyHash = restartComposer.T.hashCode()
            val localMap = uk.co.welnevio.android.R()
            val materialized = restartComposer.materializeModifier(indicatorModifier)
            val factory = y4.e_2.a_2.b_5
            // E creates the node when S is set, and p reuses the existing one otherwise. Policy,
            // locals, key hash and modifier are then set in this order.
            restartComposer.startReusableNode()
            if (restartComposer.S) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, restartComposer, y4.e_2.a_2.f_4)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(localMap, restartComposer, y4.e_2.a_2.e_4)
            com.lansano.otpublishers.headless.cmp.ui.b_2.b(restartComposer, compositeKeyHash, y4.e_2.a_2.g)
            com.lansano.otpublishers.headless.cmp.ui.b_2.d(restartComposer, y4.e_2.a_2.h)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(materialized, restartComposer, y4.e_2.a_2.d_4)

            if (isVideoItem) {
                restartComposer.startReplaceGroup(974416184)
                r9_2.b(
                    d3.h_2.a(),
                    stringResource(R.string.play),
                    null,
                    (iconColorAnimated.value as d1_2).a,
                    restartComposer,
                    0,
                    4
                )
                restartComposer.endReplaceGroup()
            } else {
                restartComposer.startReplaceGroup(974619916)
                restartComposer.endReplaceGroup()
            }
            restartComposer.endNode()
        } else {
            restartComposer.skipToGroupEnd()
        }
        // The restart closure is given the caller's changed bits, not dirty.
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.d = ImagePagerIndicatorRestart(
                startColor, endColor, isSmall, isVideoItem, index, count, isSelected, changed
            )
        }
    }

    /**
     * Slots: modifier 0x6, pagerState 0x30, currentIndex 0x180, isDragged 0xc00. 1170 (0x492)
     * under mask 0x493 means all four are unchanged.
     */
    fun PagerIndicatorRow(
        modifier: androidx.compose.ui.Modifier,
        pagerState: m2.d_2,
        currentIndex: Int,
        isDragged: Boolean,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(577135089)
        var dirty = if ((changed and 0x6) == 0) {
            (if (restartComposer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (restartComposer.changed(pagerState)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (restartComposer.changed(currentIndex)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (restartComposer.a(isDragged)) 2048 else 1024
        }
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val rowModifier = modifier.padding(IndicatorDimens.rowPadding.dp).wrapContentHeight().background(
                (restartComposer.consume(AppThemeLocals.LocalAppColors) as AppColors).indicatorBackground(),
                androidx.compose.ui.graphics.RectangleShape
            )
            val measurePolicy = h2.o_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKeyHash = restartComposer.T.hashCode()
            val localMap = uk.co.welnevio.android.R()
            val materialized = restartComposer.materializeModifier(rowModifier)
            val factory = y4.e_2.a_2.b_5
            restartComposer.startReusableNode()
            if (restartComposer.S) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, restartComposer, y4.e_2.a_2.f_4)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(localMap, restartComposer, y4.e_2.a_2.e_4)
            com.lansano.otpublishers.headless.cmp.ui.b_2.b(restartComposer, compositeKeyHash, y4.e_2.a_2.g)
            com.lansano.otpublishers.headless.cmp.ui.b_2.d(restartComposer, y4.e_2.a_2.h)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(materialized, restartComposer, y4.e_2.a_2.d_4)
            // Shifting right by 3 drops modifier's slot, so pagerState, currentIndex and isDragged
            // land in buildDotStates' slots 0x6, 0x30 and 0x180.
            buildDotStates(
                pagerState,
                currentIndex,
                isDragged,
                restartComposer,
                (dirty shr 3) and 0x3fe
            )
            restartComposer.endNode()
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.d = PagerIndicatorRowRestart(modifier, pagerState, currentIndex, isDragged, changed)
        }
    }

    fun buildDotStates(
        pagerState: m2.d_2,
        currentIndex: Int,
        isDragged: Boolean,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-152757944)
        var dirty = if ((changed and 0x6) == 0) {
            (if (restartComposer.changed(pagerState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (restartComposer.changed(currentIndex)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (restartComposer.a(isDragged)) 256 else 128
        }
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val pageCountKey = pagerState.o()
            val currentKey = pagerState.l()
            // The dot list is cached per page count, current page and isDragged.
            val invalid = restartComposer.changed(pageCountKey) or restartComposer.changed(currentKey) or
                ((dirty and 0x380) == 256)
            var visible = restartComposer.rememberedValue()
            if (invalid || visible === androidx.compose.runtime.Composer.Empty) {
                val pageCount = pagerState.o()
                val current = pagerState.l()
                visible = if (isDragged) {
                    // At most six dots, kept around the current page.
                    val visibleCount = min(pageCount, 6)
                    val start = max(
                        0,
                        min(current - 3, pageCount - visibleCount)
                    )

                    (start until start + visibleCount).mapIndexed { index, position ->
                        // Only the edge dots that do not stand for the first or last page are small.
                        val isNearEdge = if (index == 0) {
                            position == 0
                        } else {
                            index <= 4 || position == pageCount - 1
                        }

                        IndicatorDotState(
                            position,
                            current == position,
                            isSmall = !isNearEdge,
                            isVideoItem = position == currentIndex
                        )
                    }
                } else {
                    (0 until pageCount).map { position ->
                        IndicatorDotState(
                            index = position,
                            isSelected = current == position,
                            isSmall = false,
                            isVideoItem = position == currentIndex
                        )
                    }
                }
                restartComposer.updateRememberedValue(visible)
            }
            @Suppress("UNCHECKED_CAST")
            val dots = visible as List<IndicatorDotState>
            val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(IndicatorDimens.dotSpacing.dp)
            // The list content is rebuilt when A reports dots changed, or when 0x4 marks
            // pagerState as changed.
            val contentChanged = restartComposer.changedInstance(dots) or ((dirty and 0xe) == 4)
            var listContent = restartComposer.rememberedValue()
            if (contentChanged || listContent === androidx.compose.runtime.Composer.Empty) {
                listContent = IndicatorListContent(0, dots, pagerState)
                restartComposer.updateRememberedValue(listContent)
            }
            @Suppress("UNCHECKED_CAST")
            j2.d_2.b(
                null,
                null,
                null,
                arrangement,
                androidx.compose.ui.Alignment.CenterVertically,
                null,
                false,
                null,
                listContent as Function1<Any?, Any?>,
                restartComposer,
                221184,
                463
            )
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.d = DotStatesRestart(pagerState, currentIndex, isDragged, changed)
        }
    }

    fun PagerIndicatorDot(
        indicator: IndicatorDotState,
        pagerState: m2.d_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(544169732)
        // Both slots are always compared, whatever the caller passed. 18 under mask 0x13 means
        // both are unchanged.
        val dirty = (if (restartComposer.changed(indicator)) 4 else 2) or changed or
            (if (restartComposer.changed(pagerState)) 32 else 16)
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val targetPage = (pagerState.u.value as Number).toInt()
            val localColors = AppThemeLocals.LocalAppColors
            val startColorDefault = (restartComposer.consume(localColors) as AppColors).selectedIndicator()
            val endColorDefault = (restartComposer.consume(localColors) as AppColors).unselectedIndicator()
            val selectedBorderColor = (restartComposer.consume(localColors) as AppColors).selectedIndicatorBorder()
            val borderColorDefault = (restartComposer.consume(localColors) as AppColors).unselectedIndicatorBorder()
            val pageIndex = indicator.index

            // Colors blend between the current page and the page being scrolled to.
            val startColor: Long = if (pageIndex == pagerState.l()) {
                val fraction = pagerState.m()
                ColorLerp.lerp(startColorDefault, endColorDefault, abs(fraction))
            } else if (pageIndex == targetPage) {
                val fraction = pagerState.m()
                ColorLerp.lerp(endColorDefault, startColorDefault, abs(fraction))
            } else {
                endColorDefault
            }

            val endColor: Long = if (pageIndex == pagerState.l()) {
                val fraction = pagerState.m()
                ColorLerp.lerp(selectedBorderColor, borderColorDefault, abs(fraction))
            } else if (pageIndex == targetPage) {
                val fraction = pagerState.m()
                ColorLerp.lerp(borderColorDefault, selectedBorderColor, abs(fraction))
            } else {
                borderColorDefault
            }

            // The spec is stored once without keys, because kind 0 captures no state.
            var transitionSpec = restartComposer.rememberedValue()
            if (transitionSpec === androidx.compose.runtime.Composer.Empty) {
                transitionSpec = PagerIndicatorLambda(0)
                restartComposer.updateRememberedValue(transitionSpec)
            }
            @Suppress("UNCHECKED_CAST")
            y1.o_2.a(
                pageIndex,
                null,
                transitionSpec as Function1<Any?, Any?>,
                null,
                "pagerIndicatorTransition",
                null,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                    534596090,
                    IndicatorTransitionContent(
                        startColor = startColor,
                        endColor = endColor,
                        dotState = indicator,
                        pagerState = pagerState
                    ),
                    restartComposer
                ),
                restartComposer,
                1597824,
                42
            )
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.d = PagerIndicatorDotRestart(indicator, pagerState, changed)
        }
    }
}
