package com.akamai

import android.content.ContentProvider
import android.content.pm.ProviderInfo
import androidx.test.core.app.ApplicationProvider
import com.akamai.android.AkaInitProvider
import com.akamai.android.sdk.AkaCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import uk.co.welnevio.android.App

/**
 * The manifest declares the SDK's AkaInitProvider; started as Android starts a provider, it starts
 * AkaCommon, whose discovery finds no declared Akamai component (the mPulse core is not in the
 * build), so no component hands out a URL handler.
 */
@RunWith(RobolectricTestRunner::class)
class AkaInitProviderTest {
    @After
    fun stop() = stopKoin()

    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun declared(): ProviderInfo =
        app.packageManager.resolveContentProvider("uk.co.welnevio.android.akainitprovider", 0)!!

    @Test
    fun theManifestsProviderStartsAkaCommon() {
        val info = declared()
        (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, info)

        val deadline = System.currentTimeMillis() + 5_000
        while (AkaCommon.getComponentRegistrars() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(AkaCommon.getComponentRegistrars()!!.isEmpty())
        val common = AkaCommon.getInstance()
        assertEquals(app, common.context)
        assertNull(common.getUrlStreamHandler("https"))
    }

    @Test
    fun theLibrarysOwnAuthorityIsRefused() {
        val info = ProviderInfo(declared()).apply { authority = "com.akamai.android.akainitprovider" }
        assertThrows(IllegalStateException::class.java) { AkaInitProvider().attachInfo(app, info) }
    }
}
