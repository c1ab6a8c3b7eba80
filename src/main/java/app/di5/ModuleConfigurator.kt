/*
 * Runs setup code chosen by kind on an untyped receiver. Kind 0 registers ServiceImpl as a
 * singleton in Koin's root scope, built by ModuleHolder.ServiceFactory. Every other kind casts the
 * receiver and makes two calls on it with the same config values. Both branches return Unit.
 */
package app.di5

import app.service.ServiceImpl

class ModuleConfigurator(private val kind: Int) : (Any?) -> Any {
    override fun invoke(`this`: Any?): Any {
        when (kind) {
            0 -> {
                // Here the receiver must be a Koin Module, or the cast throws ClassCastException.
                val module = `this` as org.koin.core.module.Module
                module.indexPrimaryType(
                    org.koin.core.instance.SingleInstanceFactory(
                        org.koin.core.definition.BeanDefinition(
                            org.koin.core.registry.ScopeRegistry.rootScopeQualifier,
                            ServiceImpl::class,
                            null,
                            ModuleHolder.ServiceFactory(),
                            org.koin.core.definition.Kind.Singleton
                        )
                    )
                )
            }

            else -> {
                // Plugin setup: installs both handlers on their hooks
                val builder = `this` as wv.b_2
                val config = builder.b as zv.b_2
                val configList = config.b
                val configSet = config.a
                builder.a(wv.n_2.a, zv.e_2.b(configList, configSet, null, builder))
                builder.a(wv.q_2.a, zv.e_2.c(configList, configSet, null, builder))
            }
        }
        return Unit
    }
}
