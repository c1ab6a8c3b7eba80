package app.analytics

import app.appcontrol.AppControlState

/**
 * Paths are stored without a "Timer." prefix. getTimerPath adds it when read, choosing the VIP or
 * plain form.
 */
enum class LoadTimerEvent(private val path: String) {
    /**
     * Time loaded between opening homepage link or main homepage tab and fully loaded homepage
     */
    HOMEPAGE("Homepage.HomepageLoad.FullyLoaded"),
    /**
     * Time loaded between opening application main activity and fully loaded homepage
     */
    STARTUP("Homepage.StartToHomepage.FullyLoaded"),
    /**
     * Time between loading mega nav and PLP time
     */
    ZENMEBEX_TO_PLP("Plp.ZenmeBexToPlp.FullyLoaded"),
    /**
     * Time to load main PLP time
     */
    PLP("Plp.PlpLoad.FullyLoaded"),
    /**
     * Time to load partial PLP
     */
    PLP_PARTIAL("Plp.PlpLoad.Partial"),
    /**
     * Time between loading from PLP to fully loaded PDP
     */
    PLP_TO_PDP("Pdp.PlpToPdp.FullyLoaded"),
    /**
     * Time to load loaded Sofa PDP from PLP
     */
    PLP_TO_SOFA_PDP("Pdp.PlpToSofaPdp.FullyLoaded"),
    /**
     * Time between loading from Homepage link to fully loaded PLP
     */
    HOMEPAGE_TO_PLP("Plp.HomepageToPlp.FullyLoaded"),
    /**
     * Time between loading Shopping bag and fully loaded Shopping bag
     */
    SHOPPING_BAG("ShoppingBag.Load.FullyLoaded"),
    /**
     * Time between fired event from modifying and shown/animated shopping bag icon
     */
    SHOPPING_BAG_CHANGED("ShoppingBag.BagChanged.FireToMessage"),
    /**
     * Time to trigger Zendesk module and fully loaded Zendesk HelpCenter web page
     */
    ZENDESK_INITIALISATION("Zendesk.WebView.Initialise"),
    /**
     * Time to load fully Zendesk HelpCenter web page
     */
    ZENDESK("Zendesk.WebView.FullyLoaded"),
    /**
     * Time to trigger MyAccount module and fully loaded MyAccount web page
     */
    MY_ACCOUNT_INITIALISATION("MyAccount.WebView.Initialise"),
    /**
     * Time to load fully MyAccount web page
     */
    MY_ACCOUNT("MyAccount.WebView.FullyLoaded"),
    /**
     * Time to trigger Checkout module and fully loaded Checkout web page
     */
    CHECKOUT_INITIALISATION("Checkout.WebView.Initialise"),
    /**
     * Time to load fully Checkout web page
     */
    CHECKOUT("Checkout.WebView.FullyLoaded"),
    /**
     * Time between 1st page opening on Checkout web page until the Delivery page is ready
     */
    CHECKOUT_DELIVERY("Checkout.WebView.CheckoutDelivery.FullyLoaded"),
    /**
     * Time to load country selector web view
     */
    COUNTRY_SELECTOR("Settings.CountrySelectorLoad.FullyLoaded"),
    /**
     * Time to load Favourites list page
     */
    FAVOURITES("Favourites.Load.FullyLoaded"),
    /**
     * Time between fired event from modifying and shown/animated favourites icon
     */
    FAVOURITES_CHANGED("Favourites.FavouritesChanged.FireToMessage"),
    /**
     * Used together with Add to bag to calculate how much time it is necessary to add
     * a product into bag. Time between Event key Add to bag start and end
     */
    ADD_TO_BAG("AddtoBag");

    /**
     * An empty companion still gives LoadTimerEvent.Companion as a receiver for extension members.
     */
    companion object

    /**
     * Adds "VIP" prefix to the path for VIP realms, replacing any existing timer prefix.
     */
    @get:JvmName("timerPathValue")
    val timerPath: String get() = getTimerPath()

    fun getTimerPath(): String {
        // The realm is checked on every call, so a realm change shows up without caching.
        val pathPrefix = if (AppControlState.isVipRealm()) "Timer.VIP." else "Timer."
        // "Timer.VIP." must be stripped before "Timer.". In the reverse order, "Timer.VIP.X" would
        // leave "VIP.X", and non-VIP users would get "Timer.VIP.X".
        val path = path.removePrefix("Timer.VIP.")
            .removePrefix("Timer.")
        // For example, HOMEPAGE yields "Timer.Homepage.HomepageLoad.FullyLoaded", or
        // "Timer.VIP.Homepage.HomepageLoad.FullyLoaded" in a VIP realm.
        return pathPrefix + path
    }
}
