/*
 * Holds two function objects: one masks a regex match with one asterisk per character, the other
 * is a Koin module body that registers a single AppSession also reachable as MasIdRepository.
 */
package app.dranoto

import app.webview.ui.ModuleLambda
import app.session.AppSession
import sessionapi.MasIdRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import kotlin.text.MatchResult

// Replaces every character of the match with '*'.
internal class MaskStringLambda : kotlin.jvm.functions.Function1<MatchResult, CharSequence> {
    override fun invoke(matchResult: MatchResult): CharSequence {
        val length = matchResult.value.length
        val stringBuilder = StringBuilder()
        // Runs length times, so "abc" becomes "***"; an empty match yields an empty string.
        for (i in 0..<length) {
            stringBuilder.append("*")
        }
        val edited = stringBuilder.toString()
        return (edited as CharSequence)
    }
}

// Module body registering AppSession as a singleton, also bound to MasIdRepository.
// indexPrimaryType is Koin's internal API, the one the DSL's single calls.
@Suppress("OPT_IN_USAGE_ERROR")
internal class ModuleBootstrap : kotlin.jvm.functions.Function1<Module, Unit> {
    override fun invoke(scope: Module) {
        // "_root_" is Koin's root scope qualifier, and the null qualifier leaves the bean unnamed;
        // ModuleLambda(2) is passed as the definition that builds the instance.
        val appSessionDefinition = BeanDefinition(
            named("_root_"),
            AppSession::class,
            null,
            ModuleLambda(2),
            Kind.Singleton
        )
        val factory = SingleInstanceFactory(appSessionDefinition)
        scope.indexPrimaryType(factory)
        val moduleBinding = KoinDefinition(scope, factory)
        // Adds MasIdRepository as a secondary type of the same factory, so both lookups return one
        // instance.
        moduleBinding.binds(arrayOf(MasIdRepository::class))
    }
}
