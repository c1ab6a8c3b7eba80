/*
 * A single-argument callback that routes by kind. Kind 0 returns Unit, and kind 1 registers the
 * card definitions into a Koin scope. Other kinds test whether a ValueState selection is Selected
 * or Loading.
 */
package app.actions2

import app.nextpay.data.CardInfo
import nextpay.di.CardInfoFactory
import nextpay.di.CardStateFactory
import nextpay.di.CardViewModelFactory
import app.nextpay.ui.CardState
import app.nextpay.ui.CardViewModel
import app.ui.components.ValueState

class ScopeModuleInit(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val slot = p1 as String
                return Unit
            }
            1 -> {
                // Registers the scoped and factory definitions of this scope
                val scopeDsl = p1 as org.koin.dsl.ScopeDSL
                val cardInfoFactory = CardInfoFactory()
                val scopeQualifier = scopeDsl.scopeQualifier
                val scoped = org.koin.core.definition.Kind.Scoped
                // A scoped definition gives one CardInfo instance per scope instance, shared by
                // everything resolved in that scope.
                val cardInfoDefinition = org.koin.core.definition.BeanDefinition(scopeQualifier, CardInfo::class, null, cardInfoFactory, scoped)
                val cardInfoInstanceFactory = org.koin.core.instance.ScopedInstanceFactory(cardInfoDefinition)
                val module = scopeDsl.module
                // The instance factory is indexed under its primary type, CardInfo, so lookups by
                // that class find it.
                module.indexPrimaryType(cardInfoInstanceFactory)
                val cardStateFactory = CardStateFactory()
                val cardStateDefinition = org.koin.core.definition.BeanDefinition(scopeQualifier, CardState::class, null, cardStateFactory, scoped)
                module.indexPrimaryType(org.koin.core.instance.ScopedInstanceFactory(cardStateDefinition))
                val cardViewModelFactory = CardViewModelFactory()
                // CardViewModel uses Kind.Factory, so each request creates a new instance instead
                // of reusing one per scope.
                val factory = org.koin.core.definition.Kind.Factory
                u70.m_2.a(org.koin.core.definition.BeanDefinition(scopeQualifier, CardViewModel::class, null, cardViewModelFactory, factory), module)
                return Unit
            }
            else -> {
                val t = p1 as ValueState
                val b = t.selectionState
                // For example, a selection that is neither Selected nor Loading yields false.
                return (b is ValueState.SelectionState.Selected || b is ValueState.SelectionState.Loading)
            }
        }
    }
}
