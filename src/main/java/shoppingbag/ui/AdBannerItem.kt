/*
 * Renders one banner ad as an item in a lazy list, with fixed element and keyword strings and
 * index 0; Modifier.animateItem animates the row when the list changes.
 */
package shoppingbag.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cms.ui.BannerAdView
import app.locale.LocaleDataProvider

@Composable
fun LazyItemScope.AdBannerItem(
    localeDataProvider: LocaleDataProvider
) {
    BannerAdView(
        element = "NEXT-ADS-SB",
        keywordString = "shoppingBagOsa",
        index = 0,
        modifier = Modifier.animateItem(),
        localeDataProvider = localeDataProvider
    )
}
