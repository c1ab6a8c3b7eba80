/*
 * Holds a single shared LambdaPair whose mapper, ModuleConfigurer with kind 0, returns its input
 * unchanged.
 */
package app.state2

object ConfigHolder {
    val instance: LambdaPair = LambdaPair(
        filterAction = PredicateFactory(0),
        mapper = ModuleConfigurer(0)
    )
}
