/*
 * Function object that, when invoked, asks the held Resolver for a SnackbarAgent and returns it
 * cast to SnackbarAgent, possibly null.
 */
package app.di19

import app.snackbar.SnackbarAgent
import inject.Resolver

class LazyResolver(@JvmField val resolver: Resolver) : () -> Any? {

    override fun invoke(): Any? {
        val kClass = SnackbarAgent::class
        return this.resolver.resolve(kClass) as SnackbarAgent?
    }
}
