/*
 * Holds a shared on/off flag and a mutable set of key names.
 */
package app.privacy

object SensitiveKeys {

    var enabled = false

    var keys = HashSet<String>()
}
