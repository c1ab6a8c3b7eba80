/*
 * Wraps a composable lambda so it runs with a changed value of 0 only when the composer decides to
 * execute, and otherwise skips to the end of the group.
 */
package pdp.sofa.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RestartableSofaContent implements Function2 {
    public final ComposableLambdaImpl content;

    public RestartableSofaContent(ComposableLambdaImpl content) {
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // A changed value whose low two bits equal 2 lets the composer skip; bit 0 is handed over
        // as the force flag.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
