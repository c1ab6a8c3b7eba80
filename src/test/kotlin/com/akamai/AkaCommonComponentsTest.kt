package com.akamai

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.akamai.android.AkaPushNotificationHandler
import com.akamai.android.AkaStreamHandler
import com.akamai.android.components.Component
import com.akamai.android.components.ComponentFactory
import com.akamai.android.components.ComponentInfo
import com.akamai.android.components.ComponentRegistrar
import com.akamai.android.sdk.AkaCommon
import java.net.URL
import java.net.URLStreamHandler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

private fun handler() = object : URLStreamHandler() {
    override fun openConnection(u: URL) = throw UnsupportedOperationException()
}

class LowPriorityComponent : AkaStreamHandler, AkaPushNotificationHandler {
    override fun getUrlStreamHandler(protocol: String) = if (protocol == "http") http else https
    override fun getStreamHandlerPriority() = 1
    override fun handlePushNotification(message: Map<String, String>) = message["for"] == "low"

    companion object {
        val http = handler()
        val https = handler()
    }
}

class HighPriorityComponent : AkaStreamHandler {
    override fun getUrlStreamHandler(protocol: String) = if (protocol == "http") http else null
    override fun getStreamHandlerPriority() = 5

    companion object {
        val http = handler()
    }
}

class LowPriorityRegistrar : ComponentRegistrar {
    override fun getComponent(): Component<*> = Component.builder(LowPriorityComponent::class.java)
        .factory(ComponentFactory { LowPriorityComponent() }).componentInfo(ComponentInfo("low", "1")).build()
}

class HighPriorityRegistrar : ComponentRegistrar {
    override fun getComponent(): Component<*> = Component.builder(HighPriorityComponent::class.java)
        .factory(ComponentFactory { HighPriorityComponent() }).componentInfo(ComponentInfo("high", "1")).build()
}

/** AkaCommon builds the components that the manifest's meta-data declares and routes to them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AkaCommonComponentsTest {
    @Test
    fun theHighestPriorityHandlerOfAProtocolServesItAndEveryPushHandlerIsAsked() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData = (info.metaData ?: Bundle()).apply {
            putString("com.akamai.android.components:" + LowPriorityRegistrar::class.java.name, ComponentRegistrar::class.java.name)
            putString(HighPriorityRegistrar::class.java.name, ComponentRegistrar::class.java.name)
            putString("com.akamai.NoSuchRegistrar", ComponentRegistrar::class.java.name)
        }
        val done = CountDownLatch(1)
        var started = false
        AkaCommon.addListener { status -> started = status; done.countDown() }
        AkaCommon.initialize(app)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(started)

        val common = AkaCommon.getInstance()
        assertSame(HighPriorityComponent.http, common.getUrlStreamHandler("http"))
        assertSame(LowPriorityComponent.https, common.getUrlStreamHandler("https"))
        assertTrue(common.handlePushNotification(mapOf("for" to "low")))
        assertFalse(common.handlePushNotification(mapOf("for" to "nobody")))
    }
}
