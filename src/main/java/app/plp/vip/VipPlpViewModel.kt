package app.plp.vip

import app.locale.LocaleDataProvider
import app.plp.data.SearchApiRepository
import app.plp.model.BasePlpViewModel
import app.plp.model.PlpParameters
import navigation3.NavigationManager

/**
 * The VIP realm's product list: the sale event's search (its connection and customer token come
 * from the WelraZo session), without the store's banner and filter bar settings.
 */
class VipPlpViewModel(
    parameters: PlpParameters,
    repository: SearchApiRepository,
    navigation: NavigationManager,
    localeDataProvider: LocaleDataProvider,
) : BasePlpViewModel(parameters, repository, navigation, localeDataProvider)
