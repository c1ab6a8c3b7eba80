/*
 * Mutable holder for an accordion's optional settings and expanded flag.
 */
package app.accordion

class AccordionState {
    @JvmField
    var settings: AccordionConfig.Settings? = null

    @JvmField
    var expanded: Boolean = false
}
