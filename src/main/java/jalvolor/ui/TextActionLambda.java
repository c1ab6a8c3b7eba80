/*
 * Click action for one brand list entry. Each time it is invoked, it passes the brand's label and
 * API URL to the click handler.
 */
package jalvolor.ui;

import jalvolor.ListEntry;

import jalvolor.ValueState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TextActionLambda implements Function0 {
    public final BrandItemClickHandler clickHandler;
    public final ListEntry.BrandEntry entry;

    public TextActionLambda(BrandItemClickHandler clickHandler, ListEntry.BrandEntry entry) {
        this.clickHandler = clickHandler;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        String apiUrl;
        BrandItemClickHandler brandItemClickHandler = this.clickHandler;
        ValueState valueState = this.entry.brand;
        String label = valueState.label;
        apiUrl = valueState.apiUrl;
        // A null API URL is replaced by an empty string, so the handler never receives null as its
        // second argument.
        if (apiUrl == null) {
            apiUrl = "";
        }
        brandItemClickHandler.invoke(label, apiUrl);
        return Unit.INSTANCE;
    }
}
