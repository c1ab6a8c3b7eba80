package navigation.tabs

import navigation3.BadgeStyle
import navigation3.HeroNavItem
import navigation3.Screen
import uk.co.welnevio.android.R

/**
 * The store's bottom-bar tabs, each with its own back stack in NavigationManager. Each brand's
 * list leaves some out (app/di16/NavigationItemsFactory.kt); TabResolver maps a screen to its tab.
 */
enum class Tab(
    override val title: String,
    override val titleRes: Int,
    override val icon: Int,
    override val style: BadgeStyle,
) : HeroNavItem {
    Home("Home", R.string.tab_home, R.drawable.tab_home, BadgeStyle.STANDARD),
    Search("Search", R.string.tab_search, R.drawable.tab_search, BadgeStyle.STANDARD),
    Favourites("Favourites", R.string.tab_favourites, R.drawable.tab_favourites, BadgeStyle.STANDARD),
    ShoppingBag("Bag", R.string.tab_bag, R.drawable.tab_bag, BadgeStyle.NUMBERED_BADGE),
    Account("My Account", R.string.tab_account, R.drawable.tab_account, BadgeStyle.STANDARD),
    ReturnToNext("Return", R.string.tab_return, R.drawable.tab_return, BadgeStyle.STANDARD);

    /** Only the VIP realm's Return tab: its click leaves the realm (app.alreza.ItemClickHandler) rather than opening a stack. */
    override val isVisible: Boolean get() = this == ReturnToNext

    override val contentDescription: String get() = title

    /** The screen at the bottom of this tab's back stack. */
    override val rootScreen: Screen by lazy {
        when (this) {
            Home, ReturnToNext -> Screen.HomePage()
            Search -> Screen.Search()
            Favourites -> Screen.Favourites()
            ShoppingBag -> Screen.ShoppingBag()
            Account -> Screen.MyAccount()
        }
    }
}
