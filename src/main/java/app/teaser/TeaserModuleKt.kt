package app.teaser

import app.actions.HashHelper
import app.cms.modules.ContentModule
import app.cms.modules.MultiTeaserModule
import app.cms.modules.PictureTeaser
import app.cms.modules.Teaser
import app.cms.modules.TextTeaser
import app.cms.modules.VideoTeaser
import app.colors.ColorParser
import app.module.ui.renderStyledText
import camera.worker.Swatch
import com.lansano.otpublishers.headless.cmp.ui.b_2
import ui.teaser.posterItem
import ui.teaser.styledText
import ui.teaser.teaserLayout
import unnamed.BundleRestorer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.materializeModifier
import androidx.compose.foundation.background

/**
 * Draws a multi-teaser module: an outer box with margin and background colour, then a spaced
 * column holding an optional title and one row per group of teasers.
 */
fun renderModule(
    module: MultiTeaserModule,
    onItemClick: ((String, String, ContentModule) -> Unit),
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val title = module.collectionTitle
    val composerImpl = composer.startRestartGroup(1562796217)
    // Parameter flags live in 3-bit slots of `changed`: bits 1-3 for module, bits 4-6 for
    // onItemClick. A slot already set by the caller (non-zero) is kept; otherwise it gets 4 or 2
    // from the check on that argument.
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.changedInstance(module)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onItemClick)) 32 else 16)
    }
    // 19 masks bit 0 plus the low flag bit of both slots. The body runs unless bit 0 is clear and
    // both slots hold exactly 2 and 16 (sum 18).
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 19) != 18)) {
        val emptyModifier = androidx.compose.ui.Modifier.Companion
        val modifier = emptyModifier.testTag("multi-teaser-teaser")
        val margin = module.margin
        val backgroundModifier = modifier.padding(
                start = margin.left.dp,
                top = margin.top.dp,
                end = margin.right.dp,
                bottom = margin.bottom.dp
            ).background(
            ColorParser.parseColor(module.moduleBgColor),
            androidx.compose.ui.graphics.RectangleShape
        )
        val rememberBoxMeasurePolicy = h2.o_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val currentCompositeKeyHash2 = composerImpl.T.hashCode()
        val currentCompositionLocalMap2 = composerImpl.R()
        val parentAdjustedModifier2 = composerImpl.materializeModifier(backgroundModifier)
        val nodeConstructor = y4.e_2.a_2.b_5
        // Every node here follows the same order: pick the creating or the reusing branch, then
        // measure policy, locals, key hash, then modifier. The column below repeats it.
        composerImpl.startReusableNode()
        if (composerImpl.S) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = y4.e_2.a_2.f_4
        b_2.e(
            rememberBoxMeasurePolicy,
            composerImpl,
            setMeasurePolicy
        )
        val setCompositionLocalMap = y4.e_2.a_2.e_4
        b_2.e(
            currentCompositionLocalMap2,
            composerImpl,
            setCompositionLocalMap
        )
        val setCompositeKeyHash = y4.e_2.a_2.g
        // The key hash is written on the creating branch, or whenever the stored value differs
        // from the current one.
        if (composerImpl.S || composerImpl.rememberedValue() != currentCompositeKeyHash2) {
            BundleRestorer.writeEntry(
                currentCompositeKeyHash2,
                composerImpl,
                currentCompositeKeyHash2,
                setCompositeKeyHash
            )
        }
        val setModifier = y4.e_2.a_2.d_4
        b_2.e(
            parentAdjustedModifier2,
            composerImpl,
            setModifier
        )

        // Teasers grouped into rows of stackCount
        val parsedItems =
            fx.x_2.K(module.items, module.stackCount)

        // Padding goes on the inner column, separate from the margin on the outer box.
        val margin2 = module.padding
        val containerModifier = emptyModifier.padding(
            start = margin2.left.dp,
            top = margin2.top.dp,
            end = margin2.right.dp,
            bottom = margin2.bottom.dp
        )
        val spacedBy = androidx.compose.foundation.layout.Arrangement.spacedBy(module.verticalSpacing.dp)
        val horizontalAlignment =
            androidx.compose.ui.Alignment.Start
        val rememberColumnMeasurePolicy = h2.b0_2.a(
            spacedBy,
            horizontalAlignment,
            composerImpl,
            0
        )
        val currentCompositeKeyHash3 = composerImpl.T.hashCode()
        val currentCompositionLocalMap3 = composerImpl.R()
        val parentAdjustedModifier3 = composerImpl.materializeModifier(
            containerModifier
        )
        composerImpl.startReusableNode()
        if (composerImpl.S) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        b_2.e(
            rememberColumnMeasurePolicy,
            composerImpl,
            setMeasurePolicy
        )
        b_2.e(
            currentCompositionLocalMap3,
            composerImpl,
            setCompositionLocalMap
        )
        if (composerImpl.S || composerImpl.rememberedValue() != currentCompositeKeyHash3) {
            BundleRestorer.writeEntry(
                currentCompositeKeyHash3,
                composerImpl,
                currentCompositeKeyHash3,
                setCompositeKeyHash
            )
        }
        b_2.e(
            parentAdjustedModifier3,
            composerImpl,
            setModifier
        )
        // Both branches open and close a group under different keys. An empty title draws nothing
        // but still keeps the group count balanced.
        if (title.isNotEmpty()) {
            composerImpl.startReplaceGroup(-2090492171)
            renderStyledText(
                emptyModifier,
                title,
                module.titleTextStyling,
                composerImpl,
                6
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-2090292283)
            composerImpl.endReplaceGroup()
        }
        composerImpl.startReplaceGroup(348213913)
        val it = parsedItems.iterator()
        while (it.hasNext()) {
            // Each element produced by the grouping is treated as one row of teasers.
            val stackItem = it.next() as List<Teaser>
            renderTeasers(
                module,
                stackItem,
                onItemClick,
                composerImpl,
                (dirty and 14) or ((dirty shl 3) and 896)
            )
        }
        // Closes the row group, then the column and the outer box, in reverse order of opening.
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    // The restart lambda captures the original `changed`, not the computed dirty flags.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = CardContentLambda(
            module,
            onItemClick,
            changed
        )
    }
}

/**
 * `defaults` bit 4 forces isFirst to false and bit 8 forces isLast to false. 12 (4|8) forces both.
 */
fun renderTeaser(
    module: MultiTeaserModule,
    teaser: PictureTeaser,
    isFirst: Boolean,
    isLast: Boolean,
    onItemClick: ((String, String, ContentModule) -> Unit),
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    var isFirst2 = isFirst
    var isLast2 = isLast
    val composerImpl = composer.startRestartGroup(930345484)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(module)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(teaser)) 32 else 16)
    }
    val defaultFirst = defaults and 4
    if (defaultFirst != 0) {
        // A defaulted argument marks its slot with 384 (both flag bits), so the caller's value is
        // never checked.
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.a(isFirst)) 256 else 128)
    }
    val defaultLast = defaults and 8
    if (defaultLast != 0) {
        dirty = dirty or 3072
    } else if ((changed and 3072) == 0) {
        dirty = dirty or (if (composerImpl.a(isLast)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onItemClick)) 16384 else 8192)
    }
    // 9363 covers bit 0 plus the low bit of all five slots. The body is skipped only when every
    // slot equals its low "2"-style value (9362).
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 9363) != 9362)) {
        if (defaultFirst != 0) {
            isFirst2 = false
        }
        if (defaultLast != 0) {
            isLast2 = false
        }
        val y = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // The interaction source is reused from the stored slot and created only when that slot is
        // empty.
        val interactionSource = (if (y == empty) HashHelper.createInteractionSource(composerImpl) else y) as f2.j_2
        var modifier = androidx.compose.ui.Modifier.Companion.testTag("teaser-image")
        // The teaser's own aspect ratio wins; the module ratio applies only when the teaser's is
        // null.
        val aspectRatio = teaser.aspectRatio ?: module.aspectRatio
        modifier = h2.i_2.a(modifier, aspectRatio)
        // Holds only when the caller's onItemClick slot is exactly 16384.
        val clickChanged = (dirty and 0xe000) == 16384
        val isInvalid = composerImpl.changedInstance(teaser) or clickChanged or composerImpl.changedInstance(module)
        var onClick = composerImpl.rememberedValue()
        // The click action is rebuilt and stored whenever teaser, onItemClick or module is
        // flagged, or when nothing is stored yet.
        if (isInvalid || onClick == empty) {
            onClick = TeaserClickAction(onItemClick, teaser, module)
            composerImpl.updateRememberedValue(onClick)
        }
        modifier = b2.n0_2.b(
            modifier,
            interactionSource,
            null,
            false,
            null,
            onClick as () -> Unit,
            28
        )
        val shifted = dirty shl 3
        teaserLayout(
            modifier,
            teaser,
            null,
            isFirst2,
            isLast2,
            module,
            onItemClick,
            composerImpl,
            ((dirty shl 6) and 0x380000) or
                ((0xe000 and shifted) or ((dirty and 0x70) or (shifted and 0x1c00)) or ((dirty shl 15) and 0x70000)),
            4
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Captures isFirst2/isLast2 after defaults were applied, together with the original
        // `defaults`.
        scope.d = TeaserRestartLambda(
            module,
            teaser,
            isFirst2,
            isLast2,
            onItemClick,
            changed,
            defaults
        )
    }
}

fun renderTeasers(
    module: MultiTeaserModule,
    teasers: List<Teaser>,
    onItemClick: ((String, String, ContentModule) -> Unit),
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val composerImpl = composer.startRestartGroup(1419830452)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(module)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(teasers)) 32 else 16)
    }
    val dirty2 = if ((changed and 0x180) == 0) {
        dirty or (if (composerImpl.changedInstance(onItemClick)) 256 else 128)
    } else {
        dirty
    }
    // 147 covers bit 0 plus the low bit of the module, teasers and onItemClick slots. 146 means
    // all three sit at their low value.
    if (composerImpl.shouldExecute(dirty2 and 1, (dirty2 and 147) != 146)) {
        val y = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        val interactionSource = (if (y == empty) HashHelper.createInteractionSource(composerImpl) else y) as f2.j_2
        val spacedBy = androidx.compose.foundation.layout.Arrangement.spacedBy(module.horizontalSpacing.dp)
        val verticalAlignment =
            androidx.compose.ui.Alignment.Top
        val rowMeasurePolicy = h2.h3_2.a(
            spacedBy,
            verticalAlignment,
            composerImpl,
            0
        )
        val currentCompositeKeyHash = composerImpl.T.hashCode()
        val currentCompositionLocalMap = composerImpl.R()
        val emptyModifier = androidx.compose.ui.Modifier.Companion
        val modifier2 = composerImpl.materializeModifier(
            emptyModifier
        )
        val nodeConstructor = y4.e_2.a_2.b_5
        composerImpl.startReusableNode()
        if (composerImpl.S) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        b_2.e(rowMeasurePolicy, composerImpl, y4.e_2.a_2.f_4)
        b_2.e(
            currentCompositionLocalMap,
            composerImpl,
            y4.e_2.a_2.e_4
        )
        val setCompositeKeyHash = y4.e_2.a_2.g
        if (composerImpl.S || composerImpl.rememberedValue() != currentCompositeKeyHash) {
            BundleRestorer.writeEntry(
                currentCompositeKeyHash,
                composerImpl,
                currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        val it = Swatch.updateModifierAndIterate(
            composerImpl,
            modifier2,
            y4.e_2.a_2.d_4,
            -955985050,
            teasers
        )
        while (it.hasNext()) {
            val item = it.next() as Teaser
            // Each teaser gets weight 1, so the items in a row share its width equally.
            if (!(1.0f > 0.0)) {
                i2.a_2.a("invalid weight; must be greater than zero")
            }
            val boxWeight = h2.g2_2(1.0f, true)
            val rememberedKey2 = h2.o_2.d(
                androidx.compose.ui.Alignment.TopStart,
                false
            )
            val currentCompositeKeyHash2 = composerImpl.T.hashCode()
            val currentCompositionLocalMap2 = composerImpl.R()
            val composed = composerImpl.materializeModifier(boxWeight)
            val itemConstructor = y4.e_2.a_2.b_5
            composerImpl.startReusableNode()
            if (composerImpl.S) {
                composerImpl.createNode(itemConstructor)
            } else {
                composerImpl.useNode()
            }
            b_2.e(rememberedKey2, composerImpl, y4.e_2.a_2.f_4)
            b_2.e(
                currentCompositionLocalMap2,
                composerImpl,
                y4.e_2.a_2.e_4
            )
            val setItemKeyHash = y4.e_2.a_2.g
            if (composerImpl.S || composerImpl.rememberedValue() != currentCompositeKeyHash2) {
                BundleRestorer.writeEntry(
                    currentCompositeKeyHash2,
                    composerImpl,
                    currentCompositeKeyHash2,
                    setItemKeyHash
                )
            }
            b_2.e(composed, composerImpl, y4.e_2.a_2.d_4)
            if (item is PictureTeaser) {
                composerImpl.startReplaceGroup(1587000905)
                val isButtonVisible = item.isButtonVisible
                // A teaser with a visible button, or any button label, passes isFirst =
                // (stackCount == 1) and isLast = (stackCount > 1).
                if (isButtonVisible || item.buttonLabel.isNotEmpty()) {
                    composerImpl.startReplaceGroup(1952430643)
                    val isFirstLastFiltered = module.stackCount
                    renderTeaser(
                        module,
                        item,
                        isFirstLastFiltered == 1,
                        isFirstLastFiltered > 1,
                        onItemClick,
                        composerImpl,
                        (dirty2 and 14) or (0xe000 and (dirty2 shl 6)),
                        0
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    // With no button and no label, `defaults` 12 forces both flags to false inside
                    // renderTeaser.
                    composerImpl.startReplaceGroup(1952826978)
                    renderTeaser(
                        module,
                        item,
                        false,
                        false,
                        onItemClick,
                        composerImpl,
                        (dirty2 and 14) or (0xe000 and (dirty2 shl 6)),
                        12
                    )
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
            } else if (item is VideoTeaser) {
                composerImpl.startReplaceGroup(1953138590)
                // Video teasers use only the module aspect ratio.
                var teaserModifier = h2.i_2.a(
                    emptyModifier.testTag("teaser-video"),
                    module.aspectRatio
                )
                // Matches renderTeaser's rule: rebuild the click action if onItemClick's slot is
                // 256, the item or module is flagged, or nothing is stored yet.
                val isInvalid = ((dirty2 and 0x380) == 256) or composerImpl.changed(item) or composerImpl.changedInstance(module)
                var onClick = composerImpl.rememberedValue()
                if (isInvalid || onClick == empty) {
                    onClick = SubtitleClickLambda(
                        onItemClick,
                        item,
                        module
                    )
                    composerImpl.updateRememberedValue(onClick)
                }
                teaserModifier = b2.n0_2.b(
                    teaserModifier,
                    interactionSource,
                    null,
                    false,
                    null,
                    onClick as () -> Unit,
                    28
                )
                posterItem(
                    teaserModifier,
                    item,
                    module,
                    onItemClick,
                    item.buttonLabel.length > 0,
                    composerImpl,
                    ((dirty2 shl 3) and 0x1c00) or ((dirty2 shl 6) and 0x380)
                )
                composerImpl.endReplaceGroup()
            } else if (item is TextTeaser) {
                composerImpl.startReplaceGroup(1953812654)
                styledText(
                    item.text,
                    item.textStyling,
                    emptyModifier.fillMaxWidth(
                            1.0f
                        ).testTag("teaser-text"),
                    0,
                    Integer.MAX_VALUE,
                    composerImpl,
                    24960,
                    8
                )
                composerImpl.endReplaceGroup()
            } else {
                // Teasers of other types draw nothing but still open and close a group, so every
                // iteration stays balanced.
                composerImpl.startReplaceGroup(1954168255)
                composerImpl.endReplaceGroup()
            }
            composerImpl.endNode()
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = ItemListLambda(
            module,
            teasers,
            onItemClick,
            changed
        )
    }
}
