package app.ui.lazyitems

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.models.Benefit
import app.models.Onboarding
import org.junit.Assert.assertEquals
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
 * The notification opt-in screen under the app theme: the language's onboarding texts and the
 * two answers, each calling its own action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingScreenTest {

    @Test
    fun showsTheOnboardingAndAnswersWithEachButton() {
        val onboarding = Onboarding(
            title = "Stay in the know", leadingText = "Get updates on:", trailingText = "*Soon",
            benefitsList = listOf(Benefit(url = "", text = "Order tracking")),
        )
        val answers = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Screen(onboarding, { answers += "enable" }, { answers += "not now" }) }
        shadowOf(Looper.getMainLooper()).idle()

        val view = activity.window.decorView
        // The banner fills the small screen's list, so the benefits lie below the fold; the
        // buttons stay fixed under the list, the primary one in the theme's upper-case button style.
        assertEquals(listOf("Stay in the know", "Get updates on:", "ENABLE NOTIFICATIONS", "Not now"), texts(view))
        fun node(tag: String) = nodes(view).flatMap { all(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun click(tag: String) = node(tag).config[SemanticsActions.OnClick].action!!.invoke()
        // The buttons take the row's width inside its padding, not that padding twice.
        assertEquals(node("onboarding_buttons_container").boundsInRoot.left, node("enable_notifications_button").boundsInRoot.left)
        click("not_now_button")
        click("enable_notifications_button")
        assertEquals(listOf("not now", "enable"), answers)
    }
}
