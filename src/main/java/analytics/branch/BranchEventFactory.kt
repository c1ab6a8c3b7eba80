/*
 * Creates Branch events by name; a standard event takes the name its enum constant reports through
 * getName.
 */
package analytics.branch

import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent

class BranchEventFactory {
    fun createCustomEvent(eventName: String): BranchEvent {
        return BranchEvent(eventName)
    }

    fun createStandardEvent(standardEvent: BRANCH_STANDARD_EVENT): BranchEvent {
        return BranchEvent(standardEvent.getName())
    }
}
