/*
 * Maps a screen class to its tab by exact class equality, returning null for any class other than
 * the five listed.
 */
package navigation.tabs

import navigation3.Screen
import navigation3.ServiceLocator

class TabResolver : ServiceLocator {
    override fun resolve(key: Class<*>): Tab? = when (key) {
        Screen.HomePage::class.java -> Tab.Home
        Screen.Favourites::class.java -> Tab.Favourites
        Screen.Search::class.java -> Tab.Search
        Screen.MyAccount::class.java -> Tab.Account
        Screen.ShoppingBag::class.java -> Tab.ShoppingBag
        else -> null
    }
}
