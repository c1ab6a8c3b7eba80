package app.quickadd

import app.pdp.quickadd.QuickAddToBagState
import app.pdp.quickadd.QuickBuyClickListener
import app.pdp.state.PdpState
import app.size.SizeItem
import app.text.TextKt
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.LocalThemeTypography
import app.theme.ThemeColors
import app.theme.ThemeTypography
import app.ui.buttons.TPPrimaryButton
import uk.co.welnevio.android.R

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
    composer: k3.o_2,
    changed: Int,
) {
    val composferImpl = composer.i(-226882761)
    // Each parameter gets a two-bit slot: pdpComponents bits 1-2 (4/2), quickAddToBagState bits
    // 4-5 (32/16), sizeItem bits 7-8 (256/128), and the listener bits 10-11 (2048/1024). The
    // higher value is used when M returns true.
    val dirty = changed or
        (if (composferImpl.M(pdpComponents)) 4 else 2) or
        (if (composferImpl.M(quickAddToBagState)) 32 else 16) or
        (if (composferImpl.M(sizeItem)) 256 else 128) or
        (if (composferImpl.M(quickBuyClickListener)) 2048 else 1024)

    // 0x493 keeps bits 0, 1, 4, 7 and 10. 1170 is 0x492, the low value of all four slots, so the
    // second argument is false only when every slot holds its low value and bit 0 is clear.
    if (composferImpl.q(dirty and 0x01, (dirty and 0x493) != 1170)) {
        val colorsLocal = LocalThemeColors
        val background = (composferImpl.u(colorsLocal) as ThemeColors).sheetBackground
        val shape = f4.a2_2.a
        val modifierCompanion = y3.i_2.a_2.b
        val columnModifier = b2.p_2.b(modifierCompanion, background, shape)
        val measurePolicy = h2.b0_2.a(h2.g_2.c, y3.c_2.a_2.m, composferImpl, 0)
        val keyHash = composferImpl.T.hashCode()
        val localMap = uk.co.welnevio.android.R()
        val materializedModifier = y3.h_2.c(composferImpl, columnModifier)
        val nodeConstructor = y4.e_2.a_2.b_5
        composferImpl.D()
        if (composferImpl.S) {
            composferImpl.E(nodeConstructor)
        } else {
            composferImpl.p()
        }
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, composferImpl, y4.e_2.a_2.f_4)
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(localMap, composferImpl, y4.e_2.a_2.e_4)
        com.lansano.otpublishers.headless.cmp.ui.b_2.b(composferImpl, keyHash, y4.e_2.a_2.g)
        com.lansano.otpublishers.headless.cmp.ui.b_2.d(composferImpl, y4.e_2.a_2.h)
        com.lansano.otpublishers.headless.cmp.ui.b_2.e(materializedModifier, composferImpl, y4.e_2.a_2.d_4)

        val fullWidth = h2.n3_2.e(modifierCompanion, 1f)
        val horizontalPadding = 16f
        val buttonModifier = z4.u3_2.a("SHEET_ADD_TO_BAG_BTN", h2.x2_2.g(fullWidth, horizontalPadding, 8f))
        // The button is disabled without a size or while the state is Default. Default is also the
        // state in which QuickAddClickAction ignores clicks.
        val shouldEnableButton = sizeItem != null && quickAddToBagState != QuickAddToBagState.Default

        val listenerFlags = dirty and 0x1C00
        // (dirty and 0x70) == 0x20 means M returned true for quickAddToBagState, and listenerFlags
        // == 0x800 means the same for the listener. Either one forces a new QuickAddClickAction.
        val clickInvalid = ((dirty and 0x70) == 0x20) or (listenerFlags == 0x800)
        var onClick = composferImpl.y()
        val empty = k3.o_2.a_2.a
        // A new action is also built when y() returns k3.o_2.a_2.a. Otherwise the stored action is
        // reused with the state and listener it captured.
        if (clickInvalid || onClick === empty) {
            onClick = QuickAddClickAction(quickAddToBagState, quickBuyClickListener)
            composferImpl.r(onClick)
        }
        TPPrimaryButton(
            buttonModifier,
            shouldEnableButton,
            onClick as () -> Unit,
            s3.j_2.b(1666807823, QuickAddPrimaryButtonContent(quickAddToBagState), composferImpl),
            composferImpl,
            3072,
            0,
        )

        val linkModifier = h2.x2_2.j(h2.n3_2.e(modifierCompanion, 1f), 0f, 0f, 0f, horizontalPadding, 7)
        // Only a change to pdpComponents (slot value 4) or to the listener rebuilds this action.
        // Changes to sizeItem or quickAddToBagState do not.
        val linkClickInvalid = ((dirty and 0x0E) == 4) or (listenerFlags == 0x800)
        var onLinkClick = composferImpl.y()
        if (linkClickInvalid || onLinkClick === empty) {
            onLinkClick = ViewProductInformationClickAction(pdpComponents, quickBuyClickListener)
            composferImpl.r(onLinkClick)
        }
        val clickableLink = z4.u3_2.a(
            "view_product_information",
            b2.n0_2.d(linkModifier, false, null, null, onLinkClick as () -> Unit, 15),
        )
        val text = e5.e_2.a(R.string.view_product_information, composferImpl)
        val style = (composferImpl.u(LocalThemeTypography) as ThemeTypography).linkLabel
        val color = (composferImpl.u(colorsLocal) as ThemeColors).linkText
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
        composferImpl.W(true)
    } else {
        composferImpl.G()
    }

    val htsRoot = composferImpl.Y()

    // When this is null, no QuickAddSheetRecompose is stored. When one is stored, it receives the
    // original changed, not dirty.
    if (htsRoot != null) {
        htsRoot.d = QuickAddSheetRecompose(
            pdpComponents, quickAddToBagState, sizeItem, quickBuyClickListener, changed,
        )
    }
}
