/*
 * An event whose invoke only casts its listener to EventListener, plus two static helpers that
 * append text to a StringBuilder the caller supplies.
 */
package melvavex.models

import events.ListenerList
import listeners.EventListener
import reflection.ClassDescriber

class TypeStringHelper : ListenerList.Event {
    // Only checks that the listener has the expected type; there is nothing to notify.
    override fun invoke(listener: Any) {
        // A listener of any other type throws ClassCastException here.
        listener as EventListener
    }

    companion object {
        @JvmStatic
        fun appendClassName(
            factory: kotlin.jvm.internal.i0_2,
            type: Class<*>,
            builder: StringBuilder,
            suffix: Char
        ): String {
            // Appends the description of factory.b(type) and then suffix; returns the whole
            // builder contents, including any text already in it.
            builder.append(ClassDescriber.describe(factory.b(type)))
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendLists(
            builder: StringBuilder,
            first: List<*>,
            separator: String,
            second: List<*>,
            end: String
        ) {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(end)
        }
    }
}
