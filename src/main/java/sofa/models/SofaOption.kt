/*
 * Closed set of option kinds; only Fabric is typed, while Feet, Style and Size hold untyped lists.
 */
package sofa.models

sealed class SofaOption {
    data class Fabric(val options: List<SofaFabric>) : SofaOption()
    data class Feet(val options: ArrayList<out Any?>) : SofaOption()
    data class Style(val options: ArrayList<out Any?>) : SofaOption()
    data class Size(val options: ArrayList<out Any?>) : SofaOption()
}
