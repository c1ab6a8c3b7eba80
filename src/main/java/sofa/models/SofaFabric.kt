/*
 * Pairs a fabric title with a mutable ArrayList of option items.
 */
package sofa.models

data class SofaFabric(val title: String, val options: ArrayList<OptionItem>)
