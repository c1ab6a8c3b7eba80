package start

import android.Manifest
import app.appcontrol.AppControlState
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The start command's first run in a country of two languages: the selector offers the stand-in's
 * languages, the chosen one is in force, the consent prompt of the country's consent domain shows,
 * and once accepted the language's notification opt-in, whose Enable asks for the permission.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LanguageConsentAndOptInOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theChosenLanguagesOptInShowsOnceConsentIsAccepted() {
        run.launch().steps("tap:United States;tap:English")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("English", "Español")))

        run.steps("tap:Español;tap:Confirm")
        assertEquals("es-US", AppControlState.language.value.languageTag)
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Cookies", "Accept All", "Reject All")))

        run.steps("tap:Accept All")
        val optIn = run.texts()
        assertTrue(optIn.toString(), optIn.containsAll(listOf("Mantente al día", "Las rebajas antes que nadie", "El seguimiento de tus pedidos", "ENABLE NOTIFICATIONS")))

        run.steps("tap:ENABLE NOTIFICATIONS")
        assertFalse(run.texts().toString(), "Mantente al día" in run.texts())
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(run.activity).lastRequestedPermission.requestedPermissions)
    }
}
