/*
 * Emits the country selector body as a column inside the scaffold's padding. The search bar comes
 * first, then the country list filling the remaining height, then a full-width confirm button. The
 * column's layout node is built by hand: its measure policy, composition locals, key hash and
 * modifier are written before any child is emitted, and endNode closes it after the button. The
 * callbacks passed to the list and the button are wrapped once and kept in the composer's
 * remembered slots, and each is rebuilt only when its underlying callback changes.
 */
package countryselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import checks.InlineChecks
import com.lansano.otpublishers.headless.cmp.ui.NodeUpdater
import app.countryselector.ui.CountryList
import designsystem.Spacing
import errors.ComposeChecks
import layout.ColumnLayout
import layout.LayoutWeight
import app.models.Country
import app.models.Language
import resources.resourceString
import uk.co.welnevio.android.R
import unnamed.KeyHashUpdater
import webview.ActionLambda
import webview.ValueCallbackLambda

class CountrySelectorContentFunction(
    private val paddingValues: PaddingValues,
    private val state: ViewState.Success,
    private val onSearchTextChanged: (String) -> Unit,
    private val focusRequester: FocusRequester,
    private val onFocusChanged: (Boolean) -> Unit,
    private val onDone: () -> Unit,
    private val onCountryChange: (Country) -> Unit,
    private val onLanguageSelected: (Language) -> Unit,
    private val onConfirm: () -> Unit,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Masked low bits equal to 2 mean the inputs are unchanged, and the low bit is passed on
        // as the second argument. When shouldExecute says no, the whole group is skipped and its
        // previous output is kept.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val modifier = Modifier
            // Column node laid out inside the scaffold's inner padding
            val paddedModifier = modifier.padding(paddingValues)
            val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(paddedModifier)
            val factory = ComposeUiNode.Constructor
            // Without an applier the node cannot be attached, so ComposeChecks reports this before
            // any node work starts.
            if (composer.applier == null) {
                ComposeChecks.invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates a fresh node from the factory, and later
            // recompositions reuse the existing node.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value. This avoids a node update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                KeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            NodeUpdater.set(materializedModifier, composer, ComposeUiNode.SetModifier)

            CountrySearchBar(state, onSearchTextChanged, focusRequester, onFocusChanged, onDone, composer, 384)

            // The list takes the remaining height of the column
            if (!(1.0f > 0.0)) {
                InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val listModifier = LayoutWeight(1.0f, true).testTag("CountryList")
            // A change to either onCountryChange or onDone rebuilds the handler, because
            // CountrySelectedHandler captures both. Without this, a kept handler would keep
            // calling the old callbacks.
            val selectionChanged = composer.changed(onCountryChange) or composer.changed(onDone)
            // rememberedValue reads slots in call order, so the three remember blocks for country,
            // language and confirm must keep this order on every recomposition.
            var countryHandler = composer.rememberedValue()
            // Composer.Empty marks a slot that has never been filled, which covers the first
            // composition.
            if (selectionChanged || countryHandler == Composer.Empty) {
                countryHandler = CountrySelectedHandler(onDone, onCountryChange)
                composer.updateRememberedValue(countryHandler)
            }
            val languageChanged = composer.changed(onLanguageSelected)
            var languageHandler = composer.rememberedValue()
            if (languageChanged || languageHandler == Composer.Empty) {
                languageHandler = ValueCallbackLambda(onLanguageSelected, 1)
                composer.updateRememberedValue(languageHandler)
            }
            CountryList(
                listModifier,
                state,
                countryHandler as (Country) -> Unit,
                languageHandler as (Language) -> Unit,
                composer,
                0,
            )

            // The button spans the full width, is padded by Spacing.medium and is at least 44 dp
            // tall. Its test tag lets UI tests find it.
            val buttonModifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(Spacing.medium)
                .testTag("ConfirmButton")
                .heightIn(min = 44.dp)
            val confirmText = resourceString(R.string.confirm_button_text, composer)
            val confirmChanged = composer.changed(onConfirm)
            var confirmAction = composer.rememberedValue()
            if (confirmChanged || confirmAction == Composer.Empty) {
                confirmAction = ActionLambda(onConfirm, 2)
                composer.updateRememberedValue(confirmAction)
            }
            // The button is emitted after the list, so it sits below the list in the column. The
            // endNode call that follows closes the column node opened above.
            PrimaryButton(0, 4, confirmText, composer, confirmAction as () -> Unit, buttonModifier, false)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
