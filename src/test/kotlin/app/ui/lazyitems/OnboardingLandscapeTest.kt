package app.ui.lazyitems

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.models.Benefit
import app.models.Onboarding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.all
import testing.idle
import testing.nodes

/** The opt-in in landscape (a class of its own: Compose gets frames only in a JVM's first test). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "land")
class OnboardingLandscapeTest {

    @Test
    fun theListScrollsClearOfTheButtons() {
        val onboarding = Onboarding(title = "Stay in the know", trailingText = "*Soon",
            benefitsList = (1..12).map { Benefit(url = "", text = "Benefit $it") })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Screen(onboarding, {}, {}) }
        idle()
        fun node(tag: String) = nodes(activity.window.decorView).flatMap { all(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        node("onboarding_scrollable_content").config[SemanticsActions.ScrollToIndex].action!!.invoke(13)
        idle()
        assertTrue(node("onboarding_trailing_text").boundsInRoot.bottom <= node("onboarding_buttons_container").boundsInRoot.top)
    }
}
