@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * A view model of [vmClass] kept in [viewModelStore]: Koin's view model lookup in [scope] (the
 * screen's Koin scope), built with [parameters] when the store doesn't hold one yet.
 */
fun <T : ViewModel> resolveViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    qualifier: Qualifier?,
    extras: CreationExtras,
    scope: Scope,
    parameters: Function0<*>?,
): T = org.koin.viewmodel.resolveViewModel(vmClass, viewModelStore, null, extras, qualifier, scope, parameters?.let { { it() as ParametersHolder } })

/** The creation extras of [owner] (Koin's defaults: the owner's own extras when it has them). */
fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras = org.koin.viewmodel.defaultExtras(owner)
