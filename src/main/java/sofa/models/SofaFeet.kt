/*
 * One selectable feet option, flagged when chosen, with its image and link.
 */
package sofa.models

data class SofaFeet(
        val name: String,
        val selected: Boolean,
        val imageURL: String,
        val url: String
)
