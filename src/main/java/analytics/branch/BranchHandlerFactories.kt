/*
 * Groups the two factories that supportsTrack hands to parameter processors.
 */
package analytics.branch

import buo.BuoFactory

data class BranchHandlerFactories(
    val branchEventFactory: BranchEventFactory,
    val buoFactory: BuoFactory,
)
