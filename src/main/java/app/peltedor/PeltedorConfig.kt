/*
 * Declares the configuration values the Peltedor feature reads.
 */
package app.peltedor

interface PeltedorConfig {
    suspend fun getPeltedorWidthAndHeight(): Int
    suspend fun isPeltedorEnabled(): Boolean
    suspend fun getPeltedorId(): String
    fun getPeltedorKey(): String
}
