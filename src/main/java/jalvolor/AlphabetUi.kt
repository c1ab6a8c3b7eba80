/*
 * Holds one letter for an alphabet index and whether it is active.
 */
package jalvolor

data class AlphabetUi(val letter: String, val isActive: Boolean)
