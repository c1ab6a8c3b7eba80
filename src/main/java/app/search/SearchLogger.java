/*
 * Click callback that prints "Search triggered for: " followed by the query to standard output.
 * The query is read from the MutableState on each call, so the output shows the latest value.
 */
package app.search;

import kotlin.Unit;

import ff.StringTemplates;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SearchLogger implements Function0 {
    public final MutableState $query$delegate;

    public SearchLogger(MutableState $query$delegate) {
        super();
        this.$query$delegate = $query$delegate;
    }

    @Override
    public final Object invoke() {
        String message = StringTemplates.concat("Search triggered for: ", (String) this.$query$delegate.getValue());
        System.out.println((Object) message);
        return Unit.INSTANCE;
    }
}
