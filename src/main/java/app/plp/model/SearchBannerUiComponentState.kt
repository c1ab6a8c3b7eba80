package app.plp.model

/**
 * The product list's header pieces under the names the product list screen reads: the same class
 * as app.plp2.PLPUIComponentState, and the search bar type as app.plp2.ProgressMode.
 */
typealias SearchBannerUiComponentState = app.plp2.PLPUIComponentState

typealias SearchBannerType = app.plp2.ProgressMode
