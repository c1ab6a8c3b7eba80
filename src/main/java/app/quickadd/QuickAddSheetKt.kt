package app.quickadd

import app.pdp.quickadd.QuickAddToBagState
import app.pdp.quickadd.QuickBuyClickListener
import app.pdp.state.PdpState
import app.size.SizeItem
import app.text.TextKt
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography
import app.theme.ThemeColors
import app.theme.ThemeTypography
import app.ui.buttons.TPPrimaryButton
import uk.co.welnevio.android.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.materializeModifier
import androidx.compose.foundation.background

/**
 *   Quick add sheet: a column with the add-to-bag button and an underlined
 *   link to the full product information.
 *
 *   The button is enabled only when a size item is selected and the state
 *   is not [QuickAddToBagState.Default].
 *
 *   @param pdpComponents PDP components passed to the product information action
 *   @param quickAddToBagState current state of the add-to-bag button
 *   @param sizeItem currently selected size item
 *   @param quickBuyClickListener listener for the button and link actions
 *   @param composer Compose runtime composer
 *   @param changed Compose recomposition metadata
 */
@Suppress("UNCHECKED_CAST")
fun QuickAddSheet(
    pdpComponents: q00.b_2<out PdpState>,
    quickAddToBagState: QuickAddToBagState,
    sizeItem: SizeItem?,
    quickBuyClickListener: QuickBuyClickListener,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composferImpl = composer.startRestartGroup(-226882761)
    // Each parameter gets a two-bit slot: pdpComponents bits 1-2 (4/2), quickAddToBagState bits
    // 4-5 (32/16), sizeItem bits 7-8 (256/128), and the listener bits 10-11 (2048/1024). The
    // higher value is used when M returns true.
    val dirty = changed or
        (if (composferImpl.changed(pdpComponents)) 4 else 2) or
        (if (composferImpl.changed(quickAddToBagState)) 32 else 16) or
        (if (composferImpl.changed(sizeItem)) 256 else 128) or
        (if (composferImpl.changed(quickBuyClickListener)) 2048 else 1024)

    // 0x493 keeps bits 0, 1, 4, 7 and 10. 1170 is 0x492, the low value of all four slots, so the
    // second argument is false only when every slot holds its low value and bit 0 is clear.
    if (composferImpl.shouldExecute(dirty and 0x01, (dirty and 0x493) != 1170)) {
        val colorsLocal = LocalThemeColors
        val background = (composferImpl.consume(colorsLocal) as ThemeColors).sheetBackground
        val shape = androidx.compose.ui.graphics.RectangleShape
        val modifierCompanion = androidx.compose.ui.Modifier.Companion
        val columnModifier = modifierCompanion.background(background, shape)
        val measurePolicy = h2.b0_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composferImpl, 0)
        val keyHash = composferImpl.T.hashCode()
        val localMap = uk.co.welnevio.android.R()
        val materializedModifier = composferImpl.materializeModifier(columnModifier)
        val nodeConstructor = y4.e_2.a_2.b_5
        composferImpl.startReusableNode()
        if (composferImpl.S) {
            composferImpl.createNode(nodeConstructor)
        } else {
            composferImpl.useNode()
        }
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, composferImpl, y4.e_2.a_2.f_4)
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(localMap, composferImpl, y4.e_2.a_2.e_4)
        com.lansano.otpublishers.headless.cmp.ui.b_2.b(composferImpl, keyHash, y4.e_2.a_2.g)
        com.lansano.otpublishers.headless.cmp.ui.b_2.d(composferImpl, y4.e_2.a_2.h)
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(materializedModifier, composferImpl, y4.e_2.a_2.d_4)

        val fullWidth = modifierCompanion.fillMaxWidth(1f)
        val horizontalPadding = 16f
        val buttonModifier = fullWidth.padding(horizontal = horizontalPadding.dp, vertical = 8f.dp).testTag("SHEET_ADD_TO_BAG_BTN")
        // The button is disabled without a size or while the state is Default. Default is also the
        // state in which QuickAddClickAction ignores clicks.
        val shouldEnableButton = sizeItem != null && quickAddToBagState != QuickAddToBagState.Default

        val listenerFlags = dirty and 0x1C00
        // (dirty and 0x70) == 0x20 means M returned true for quickAddToBagState, and listenerFlags
        // == 0x800 means the same for the listener. Either one forces a new QuickAddClickAction.
        val clickInvalid = ((dirty and 0x70) == 0x20) or (listenerFlags == 0x800)
        var onClick = composferImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // A new action is also built when y() returns androidx.compose.runtime.Composer.Empty. Otherwise the stored action is
        // reused with the state and listener it captured.
        if (clickInvalid || onClick === empty) {
            onClick = QuickAddClickAction(quickAddToBagState, quickBuyClickListener)
            composferImpl.updateRememberedValue(onClick)
        }
        TPPrimaryButton(
            buttonModifier,
            shouldEnableButton,
            onClick as () -> Unit,
            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1666807823, QuickAddPrimaryButtonContent(quickAddToBagState), composferImpl),
            composferImpl,
            3072,
            0,
        )

        val linkModifier = modifierCompanion.fillMaxWidth(1f).padding(bottom = horizontalPadding.dp)
        // Only a change to pdpComponents (slot value 4) or to the listener rebuilds this action.
        // Changes to sizeItem or quickAddToBagState do not.
        val linkClickInvalid = ((dirty and 0x0E) == 4) or (listenerFlags == 0x800)
        var onLinkClick = composferImpl.rememberedValue()
        if (linkClickInvalid || onLinkClick === empty) {
            onLinkClick = ViewProductInformationClickAction(pdpComponents, quickBuyClickListener)
            composferImpl.updateRememberedValue(onLinkClick)
        }
        val clickableLink = b2.n0_2.d(linkModifier, false, null, null, onLinkClick as () -> Unit, 15).testTag("view_product_information")
        val text = stringResource(R.string.view_product_information)
        val style = (composferImpl.consume(LocalThemeTypography) as ThemeTypography).linkLabel
        val color = (composferImpl.consume(colorsLocal) as ThemeColors).linkText
        val textAlign = u5.h_2(3)
        TextKt.Text(
            text,
            style,
            clickableLink,
            color,
            0L,
            null,
            0L,
            u5.i_2.c_5,
            textAlign,
            0L,
            0,
            false,
            0,
            0,
            null,
            composferImpl,
            0,
            6,
            259056,
        )
        composferImpl.endNode()
    } else {
        composferImpl.skipToGroupEnd()
    }

    val htsRoot = composferImpl.endRestartGroup()

    // When this is null, no QuickAddSheetRecompose is stored. When one is stored, it receives the
    // original changed, not dirty.
    if (htsRoot != null) {
        htsRoot.d = QuickAddSheetRecompose(
            pdpComponents, quickAddToBagState, sizeItem, quickBuyClickListener, changed,
        )
    }
}
