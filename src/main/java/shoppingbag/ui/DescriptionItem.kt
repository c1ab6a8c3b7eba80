/*
 * Renders the credit banner description as a lazy list item, followed by a full-width divider.
 */
package shoppingbag.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.cms.model.BannerPosition
import app.locale.LocaleDataProvider
import app.text.TextDimens
import app.theme.ThemeUtils
import shoppingbag.state.CmsBagState

@Composable
fun LazyItemScope.DescriptionItem(
    cmsBagState: CmsBagState,
    localeDataProvider: LocaleDataProvider,
    displayText: State<String?>
) {
    // Reading displayText.value during composition makes the item recompose when the text changes.
    // A null text is shown as an empty string, and the banner is laid out in the BELOW position
    // with the bag's mas value as its phone number.
    app.cms.ui.CreditBannerScreen(
        description = displayText.value.orEmpty(),
        layoutType = BannerPosition.BELOW.value,
        cmsCreditBannerVariables = cmsBagState.cmsCreditBannerVariables,
        modifier = Modifier.animateItem(),
        phoneNumber = cmsBagState.mas,
        localeDataProvider = localeDataProvider
    )

    // The top padding keeps the divider one text spacing below the banner.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth().padding(top = TextDimens.spacing),
        color = ThemeUtils.LocalPalette.current.divider
    )
}
