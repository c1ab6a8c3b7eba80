/*
 * Reads FlagsStore.enumFlow.value afresh on every get call, without caching it.
 */
package app.provider

import app.appcontrol.FlagsStore

class LazyValueProvider : ValueProvider {
    override fun get(): Any? {
        return FlagsStore.enumFlow.value
    }
}
