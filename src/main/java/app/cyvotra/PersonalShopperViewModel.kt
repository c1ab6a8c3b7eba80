package app.cyvotra

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.locale.LocaleDataProvider
import app.route.UrlRouter
import chat.FieldValue
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The AI personal shopper's state: its chat conversation, the analytics it reports to, and the
 * name of the screen it was opened from (set on entry, see ConsentActionRunner).
 */
class PersonalShopperViewModel(
    private val localeDataProvider: LocaleDataProvider,
    private val urlRouter: UrlRouter,
    analyticsTracker: AnalyticsTracker,
    @JvmField val chatClient: FieldValue,
) : ViewModel() {
    @JvmField
    val analytics: AnalyticsTracker = analyticsTracker

    @JvmField
    val screenName = MutableStateFlow<String?>(null)
}
