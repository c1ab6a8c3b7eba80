/*
 * Bundles a button's text, border, background and corner styling values.
 */
package app.cms.modules

data class ButtonStyle(
    val textColor: Int,
    val textUnderline: Boolean,
    val borderWidth: Int,
    val borderColor: Int,
    val backgroundColor: Int,
    val cornerRadius: Int,
)
