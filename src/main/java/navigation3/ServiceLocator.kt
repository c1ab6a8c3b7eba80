package navigation3

import navigation.tabs.Tab

interface ServiceLocator {
    /**
     * Always returns a non-null Tab for the given type.
     */
    fun resolve(type: Class<*>): Tab
}
