package app.behavior;

import java.util.concurrent.Callable;

public final class ProcessWaiter implements Callable {
    public final Process process;

    public ProcessWaiter(Process process) {
        this.process = process;
    }

    public final Integer call() {
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            return -1;
        }
    }
}
