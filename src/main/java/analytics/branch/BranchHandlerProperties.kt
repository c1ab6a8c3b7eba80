/*
 * Holds event name mappings, two name-keyed processor maps searched checkout first, and the
 * default processor used for all other names.
 */
package analytics.branch

import analytics.branch.EventConfigs.EventConfig

data class BranchHandlerProperties(
    val factories: BranchHandlerFactories,
    val eventConfigs: Map<String, EventConfig>,
    val checkoutEventsParametersProcessor: LinkedHashMap<String, EventHandler>,
    val contentItemsParametersProcessor: LinkedHashMap<String, EventHandler>,
    val defaultParameterProcessor: DefaultParameterProcessor,
)
