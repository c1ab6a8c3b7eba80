/*
 * One option group; the chosen value is kept as text beside its choices.
 */
package sofa.models

data class SofaOptions(
        val title: String,
        val selected: String,
        val thumbnailImageUrl: String,
        val type: OptionType,
        val choices: SofaOption
)
