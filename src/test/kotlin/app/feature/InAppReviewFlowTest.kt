package app.feature

import android.os.Looper
import app.evvoro.api.FeatureFlags
import app.giftcard.ui.ReviewPromptAction
import app.ratethisapp.InAppRating
import app.tracking.AnalyticsService
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StartedAppTest
import uk.co.welnevio.android.MainActivity

/**
 * The in-app review prompt as MainActivity runs it (ReviewFlowListener on the review request): the
 * rating's prompt is reported once the launched review flow completes; a failed request launches
 * nothing and reports nothing.
 */
@RunWith(RobolectricTestRunner::class)
class InAppReviewFlowTest : StartedAppTest() {
    private val tracked = mutableListOf<Pair<Any?, Any?>>()
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsService::class.java)) { _, method, args ->
        if (method.name == "trackEvent" && args?.size == 2) tracked += args[0] to args[1]
        null
    } as AnalyticsService

    @Test
    fun thePromptIsReportedOnlyOnceTheReviewFlowCompletes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val prompt = ReviewPromptAction(InAppRating(app, activity, koin.get<FeatureFlags>(), tracker), 1)
        val manager = FakeReviewManager(app)

        ReviewFlowListener(manager, activity, prompt).onComplete(Tasks.forException<ReviewInfo>(ReviewException(-1)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Pair<Any?, Any?>>(), tracked)

        manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(manager, activity, prompt))
        val deadline = System.currentTimeMillis() + 20_000
        while (tracked.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf<Pair<Any?, Any?>>("push_notification" to mapOf("review_app" to "appear")), tracked)
    }
}
