/*
 * Three unrelated no-argument actions, chosen by kind, with target and payload cast to
 * branch-specific types. Kind 0 emits the processed response body text of a UI state to a
 * RenderSink. Kind 1 starts a coroutine that adds a favourite. Any other kind passes a size item
 * to a size selector's callback. Each branch returns Unit.
 */
package app.details;

import java.util.ArrayList;

import agents.melvavex.AddFavouriteThirdCoroutine;
import agents.melvavex.FavouritesAgent;

import app.size.SizeItem;

import favourite.models.FavouriteRequest;

import sizepicker.SizeSelector;

import render2.RenderText;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import platform.RenderSink;

public final class MultiAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiAction(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final RenderSink o = (RenderSink)this.target;
                final NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState networkRequestDetailsUiState = (NetworkRequestDetailsViewModel.NetworkRequestDetailsUiState)this.payload;
                final StringBuilder sb = new StringBuilder(16);
                new ArrayList<>();
                final ArrayList<RenderText.Spans.Span> list = new ArrayList<RenderText.Spans.Span>();
                new ArrayList<>();
                // Requires processedResponseBody to be non-null; a state without a processed body
                // makes this line throw a NullPointerException. A null text field would be
                // appended as the word null.
                sb.append(networkRequestDetailsUiState.processedResponseBody.text);
                final String text = sb.toString();
                final ArrayList resolved = new ArrayList(list.size());
                final int size = list.size();
                // The span list is never filled, so resolved stays empty and only the plain text
                // is emitted.
                for (int i = 0; i < size; i++) {
                    resolved.add(list.get(i).resolve(sb.length()));
                }
                o.emit(new RenderText(text, resolved));
                return Unit.INSTANCE;
            }
            case 1: {
                final FavouritesAgent favouritesAgent = (FavouritesAgent)this.target;
                final FavouriteRequest favouriteRequest = (FavouriteRequest)this.payload;
                // The coroutine runs in the agent's own scope with the default context and start
                // mode; invoke returns before the favourite request finishes, and its outcome is
                // not reported here.
                BuildersKt.launch$default(favouritesAgent.scope, null, null, new AddFavouriteThirdCoroutine(favouritesAgent, favouriteRequest, null), 3, null);
                return Unit.INSTANCE;
            }
            default: {
                final SizeSelector sizeSelector = (SizeSelector)this.target;
                ((SizeSelector)sizeSelector).onSelect.invoke((Object)(SizeItem)this.payload);
                return Unit.INSTANCE;
            }
        }
    }
}
