/*
 * Function0 wrapper in which type only selects a switch branch. For 0, 1 and every other value it
 * invokes action once, drops the result and returns Unit.INSTANCE. ButtonContent builds it with
 * type 0.
 */
package app.search;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SequenceRunner
implements Function0 {
    public final int type;
    public final Function0 action;

    public SequenceRunner(int type, Function0 action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
