package di

import app.di16.AppModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/**
 * The graph that App starts (appModule) with the modules that MainActivityViewModel loads when the
 * store launches: every definition of the root scope and of the store realm's scope is created
 * from the realm's scope, as the store's screens resolve them. Definitions that take their
 * caller's parameters, and other scopes, are left out.
 */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    /** Unbound types of other parts' definitions (none now). */
    private val otherParts = emptyList<Pair<String, String>>()

    @After
    fun stop() = stopKoin()

    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        koin.loadModules(AppModules.storeModule + AppModules.modules, allowOverride = true)
        val realm = koin.getOrCreateScope("next", named("storeRealm"))
        val unbound = mutableListOf<Pair<String, String>>()
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().forEach { definition ->
            if (definition.scopeQualifier != realm.scopeQualifier && definition.scopeQualifier != koin.scopeRegistry.rootScope.scopeQualifier) return@forEach
            runCatching { realm.get<Any>(definition.primaryType, definition.qualifier) }.onFailure { error ->
                val causes = generateSequence(error) { it.cause }.toList()
                if (causes.none { it is NoParameterFoundException || it is DefinitionParameterException || it is IndexOutOfBoundsException }) {
                    unbound += definition.primaryType.qualifiedName.orEmpty() to causes.last().message.orEmpty().substringAfter("type '").substringBefore("'")
                }
            }
        }
        assertEquals(otherParts.sortedBy { it.first }, unbound.sortedBy { it.first })
    }
}
