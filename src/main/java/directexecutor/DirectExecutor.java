package directexecutor;

import java.util.concurrent.Executor;

/**
 * Runs each task synchronously on the caller's thread, so any exception from the task reaches the
 * caller of execute.
 */
public final class DirectExecutor implements Executor {
    public DirectExecutor() {
    }

    // Runs the task on the calling thread
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
