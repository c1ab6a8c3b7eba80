/*
 * Wraps a ChatController in a fresh ResolverTask and returns ResultBuilder's future for it.
 */
package app.async

import app.chat.ChatController
import app.future.ResultBuilder
import app.resolver.ResolverTask

object TaskAdapter {
    @JvmStatic
    fun toFuture(controller: ChatController): ResultBuilder.Future {
        return ResultBuilder.create(ResolverTask(controller))
    }
}
