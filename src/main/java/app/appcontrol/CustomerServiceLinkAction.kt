package app.appcontrol

import app.url.AppUrl

/** The customer service links of the country in force: its help centre (the realm's Zendesk route). */
object CustomerServiceLinkAction {
    class Links(val customerServiceUrl: AppUrl)

    class Config(val links: Links)

    fun createDefaultConfig(state: AppControlState): Config =
        Config(Links(state.realmConfig(state.currentCardType()).baseUrls.zendesk))
}
