/*
 * Width and height pair; UNSET marks both as -1.
 */
package peltedor.view

data class Size(
    val width: Float,
    val height: Float
) {

    companion object {
        val UNSET = Size(-1.0f, -1.0f)
    }
}
