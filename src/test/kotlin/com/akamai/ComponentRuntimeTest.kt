package com.akamai

import com.akamai.android.components.Component
import com.akamai.android.components.ComponentContainer
import com.akamai.android.components.ComponentFactory
import com.akamai.android.components.ComponentInfo
import com.akamai.android.components.ComponentRegistrar
import com.akamai.android.components.ComponentRuntime
import com.akamai.android.components.Dependency
import com.akamai.android.exception.MainComponentsMissingException
import com.akamai.android.exception.MissingDependencyException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ComponentRuntimeTest {
    class Options(val key: String)
    class Sdk(val options: Options)

    private val sdkRegistrar = object : ComponentRegistrar {
        override fun getComponent(): Component<*> = Component.builder(Sdk::class.java)
            .add(Dependency.required(Options::class.java))
            .factory(object : ComponentFactory<Sdk> {
                override fun create(container: ComponentContainer) = Sdk(container.get(Options::class.java))
            })
            .componentInfo(ComponentInfo("sdk", "1.0"))
            .build()
    }

    @Test
    fun modelComponentIsBuiltFromTheEagerDependency() {
        val runtime = ComponentRuntime(listOf(sdkRegistrar), Component.of(Options("k1"), Options::class.java))
        assertEquals("k1", runtime.get(Sdk::class.java).options.key)
    }

    @Test
    fun missingDependencyEmptyRegistrarsAndSelfDependencyAreRefused() {
        assertThrows(MissingDependencyException::class.java) { ComponentRuntime(listOf(sdkRegistrar)) }
        assertThrows(MainComponentsMissingException::class.java) { ComponentRuntime(emptyList()) }
        assertThrows(IllegalArgumentException::class.java) {
            Component.builder(Options::class.java).add(Dependency.required(Options::class.java))
        }
    }

    @Test
    fun componentsWithoutInfoAreBuiltAndNamedWhenADependencyIsMissing() {
        val plain = object : ComponentRegistrar {
            override fun getComponent(): Component<*> = Component.of(Options("k2"), Options::class.java)
        }
        val runtime = ComponentRuntime(listOf(plain))
        assertEquals("k2", runtime.get(Options::class.java).key)
        assertNull(runtime.get(Sdk::class.java))

        val needy = object : ComponentRegistrar {
            override fun getComponent(): Component<*> = Component.builder(Sdk::class.java)
                .add(Dependency.required(Options::class.java))
                .factory(ComponentFactory { Sdk(it.get(Options::class.java)) })
                .build()
        }
        assertThrows(MissingDependencyException::class.java) { ComponentRuntime(listOf(needy)) }
    }
}
