/*
 * Bundles three callbacks chosen by kind: a video check for a pager page, a feature-flag read and
 * an onboarding event forwarder. Target and argument are cast per branch, so a mismatched pairing
 * throws ClassCastException.
 */
package app.compose2

import app.feature.AppFeatureViewModel
import app.flags.FeatureFlags
import app.media.MediaType
import app.pdp.state.ImagePagerData
import onboarding.OnboardingEvent

class DispatchFunction1(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val pagerData = target as ImagePagerData
                val index = p1 as Int
                // Compares by identity with MediaType.VIDEO, so a page counts as video only when
                // its pair holds that exact instance.
                return pagerData.imageUrls.get(index).second === MediaType.VIDEO
            }
            1 -> {
                val flags = target as FeatureFlags
                // The argument carries nothing; the flag's current enabled value is returned.
                val v = p1 as Void?
                return flags.enabled
            }
            else -> {
                val viewModel = target as AppFeatureViewModel
                val event = p1 as OnboardingEvent
                // Any kind other than 0 or 1 hands the event to the view model and returns Unit.
                viewModel.handleOnboardingEvent(event)
                return Unit
            }
        }
    }
}
