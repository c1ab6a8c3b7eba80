package navigation3

import navigation.tabs.Tab

interface ServiceLocator {
    /**
     * The tab that shows screens of the given type, or null when none does.
     */
    fun resolve(type: Class<*>): Tab?
}
