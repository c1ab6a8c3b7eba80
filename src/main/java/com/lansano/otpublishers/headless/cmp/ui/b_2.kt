// Bridge: com.lansano.otpublishers.headless.cmp.ui.b_2 is androidx.compose.runtime.Updater's static form
// under its R8 name. Updater is a value class, whose member JVM names (set-impl, init-impl) Java can't
// write, so the callers keep calling them here.
package com.lansano.otpublishers.headless.cmp.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object b_2 {
    /** Updater.set: applies [block] with [value] when the node is new or [value] changed. */
    @JvmStatic
    fun <T, V> e(value: V, composer: Composer, block: T.(V) -> Unit) =
        Updater<T>(composer).set(value, block)

    /** Updater.set for the composite key hash. */
    @JvmStatic
    fun <T> b(composer: Composer, compositeKeyHash: Int, block: T.(Int) -> Unit) =
        Updater<T>(composer).set(compositeKeyHash, block)

    /** Updater.init: applies [block] once, when the node is inserted. */
    @JvmStatic
    fun <T> d(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).init(block)
}
