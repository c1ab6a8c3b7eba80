/*
 * Holds one named key, labelled KotlinTypeRefiner, typed to RefinerHolder<Any>.
 */
package app.storage

import descriptors.NamedKey

object KotlinTypeRefinerKeys {
    val refinerKey: NamedKey<RefinerHolder<Any>> = NamedKey("KotlinTypeRefiner")
}
