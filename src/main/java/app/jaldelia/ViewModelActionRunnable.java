/*
 * Runs a zero-argument action chosen by kind, with the target cast to the type that kind expects;
 * a target of another type fails with a ClassCastException when invoked.
 */
package app.jaldelia;

import androidx.lifecycle.ViewModelKt;

import app.debugconsole.DebugConsoleViewModel;

import kotlinx.coroutines.BuildersKt;

import debug.DebugNodeOwner;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Runs one of three actions on the target, chosen by kind.
 */
public final class ViewModelActionRunnable implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                JaldeLiaModel viewModel = (JaldeLiaModel) this.target;
                // Starts the add-to-cart coroutine in the model's own scope, so it is cancelled
                // when that view model is cleared.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new AddToCartEventLambda(viewModel, null), 3, null);
                return Unit.INSTANCE;
            }
            case 1:
                ((DebugConsoleViewModel) this.target).close();
                return Unit.INSTANCE;
            default:
                ((DebugNodeOwner) this.target).node.performAlternateAction();
                return Boolean.TRUE;
        }
    }
}
