/*
 * Click action that passes the text captured at construction to the view model's
 * onSearchTextChanged and returns Unit. Each call sends the same string.
 */
package jalvolor.ui;

import app.jalvolor.JalvoLorViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClearTextActionLambda implements Function0 {
    public final JalvoLorViewModel viewModel;
    public final String text;

    public ClearTextActionLambda(JalvoLorViewModel viewModel, String text) {
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onSearchTextChanged(this.text);
        return Unit.INSTANCE;
    }
}
