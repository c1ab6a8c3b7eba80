package app.executor

import java.util.concurrent.ThreadFactory

/**
 * Gives each thread that the background executor starts the given name.
 */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name)
}
