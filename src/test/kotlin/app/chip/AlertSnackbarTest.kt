package app.chip

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHost
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.alreza.snackbarContent
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import app.snackbar2.IconType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.all
import testing.nodes
import testing.texts

/**
 * The store shell's snackbar (snackbarContent → AlertSnackbar) for the app's snackbar agent: the
 * message with the information icon and the action; the action ends it as performed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlertSnackbarTest {

    @Test
    fun showsTheAgentsSnackbarAndItsActionEndsItAsPerformed() {
        val agent = SnackbarAgent()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SnackbarHost(agent.hostState, snackbar = snackbarContent(applyInsetsPadding = true)) }
        val results = mutableListOf<String>()
        CoroutineScope(Dispatchers.Main.immediate).launch {
            agent.showSnackbar("Item removed", SnackbarType.INFORMATION, actionLabel = "Undo", iconType = IconType.INFO,
                onAction = { results += "action" }, onDismiss = { results += "dismissed" })
        }
        shadowOf(Looper.getMainLooper()).idle()

        val view = activity.window.decorView
        assertEquals(listOf("Item removed", "Undo"), texts(view))
        fun node(tag: String) = nodes(view).flatMap { all(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        assertTrue(node("SNACKBAR_ICON").config.contains(SemanticsProperties.ContentDescription))
        node("SNACKBAR_ACTION_TEXT").config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("action"), results)
        assertEquals(emptyList<String>(), texts(view))
    }
}
