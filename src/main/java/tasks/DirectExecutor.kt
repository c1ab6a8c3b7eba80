package tasks

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {
    /**
     * Runs [command] directly on the same thread.
     */
    override fun execute(command: Runnable) {
        // Runs before execute returns, so listeners fire on the completing thread.
        command.run()
    }
}
