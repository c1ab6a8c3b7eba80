/*
 * Bundles three unrelated no-argument actions behind one Function0, picked by kind, with two
 * untyped payloads. Kind 0 runs a click callback and then a tracking call on the search view
 * model. Kind 1 folds pending slot updaters into a holder's node and returns the result. Any other
 * kind navigates the router to a target.
 */
package app.search.ui;

import app.navigation.types.NavTarget;
import app.search.viewmodel.SearchViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nodes.NodeList;

import render.RenderNode;

import router.Router;

import slots.SlotBuilder;
import slots.SlotHolder;

public final class ActionRunner implements Function0 {
    /**
     * Selects the branch in invoke; first and second must have the types that branch casts to, or
     * the cast throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0: {
            Function0 onClick = (Function0) first;
            SearchViewModel viewModel = (SearchViewModel) second;
            onClick.invoke();
            // The tracking reference is invoked after the click.
            ((Function0) new CategorySearchScreen.TrackClickReference(0, viewModel, SearchViewModel.class, "trackBarcodeScannerIconClicked",
                    "trackBarcodeScannerIconClicked$search_nextRelease()V", 0)).invoke();
            return Unit.INSTANCE;
        }
        case 1: {
            SlotHolder holder = (SlotHolder) first;
            RenderNode fallback = (RenderNode) second;
            // A null holder skips all updating and returns the fallback unchanged.
            if (holder != null) {
                NodeList<Function1<SlotBuilder, Unit>> updaters = holder.updaters;
                RenderNode node;
                if (updaters.isEmpty()) {
                    node = holder.node;
                } else {
                    // Apply every pending updater to a builder around the current node.
                    SlotBuilder builder = new SlotBuilder(holder.node);
                    int size = updaters.size();
                    for (int i = 0; i < size; i++) {
                        updaters.get(i).invoke(builder);
                    }
                    node = builder.node;
                }
                // The result is written back before the null check, so a builder that produces
                // null clears the holder's node.
                holder.node = node;
                if (node != null) {
                    fallback = node;
                }
            }
            // Example: no updaters and a non-null holder node gives that node; a null node gives
            // the fallback.
            return fallback;
        }
        default:
            ((Router) first).navigate((NavTarget) second, false);
            return Unit.INSTANCE;
        }
    }
}
