package app.behavior;

import com.cyberfend.cyfsecurity.c_2$a;

public final class CallbackRunnable implements Runnable {
    public final String value;
    public final c_2$a callback;

    public CallbackRunnable(String msg, c_2$a callback) {
        this.value = msg;
        this.callback = callback;
    }

    public final void run() {
        try {
            if (value != null) {
                this.callback.a();
            } else {
                this.callback.b();
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

    }
}
