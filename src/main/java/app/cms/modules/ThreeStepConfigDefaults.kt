/*
 * Supplies fixed fallback colours for the three-step module as hex strings.
 */
package app.cms.modules

object ThreeStepConfigDefaults {
    val defaultConfig = ThreeStepConfig(
        backgroundColor = "#FDEDFA",
        dividerColor = "#A336CA",
        footerTextColor = "#000000",
        strokeColor = "#D736B5"
    )
}
