/*
 * Acts as a ChatScope configurator. It wraps the stored eventName in a new RenderTarget, stores a
 * one-element list of it under ChatKeys.TEXT, and then sets the scope's type to 0 through
 * ChatScreenKt.
 */
package app.slider;

import reflect.KProperty;
import kotlin.Unit;
import chat.ChatKeys;
import chat.ChatScope;
import chat.ChatScreenKt;
import lists.ArraysKt;
import render2.RenderTarget;
import kotlin.jvm.functions.Function1;

public final class AnalyticsEventCallback implements Function1 {

    public final String eventName;

    public AnalyticsEventCallback(String str) {
        this.eventName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatScope ChatScope = (ChatScope) obj;
        RenderTarget RenderTarget = new RenderTarget(eventName);
        // Reading the property table makes sure ChatScreenKt is initialized.
        KProperty[] kPropertyArr = ChatScreenKt.properties;
        // The text list is set before setType runs, so the type change happens on a scope that
        // already carries the text.
        ChatScope.set(ChatKeys.TEXT, ArraysKt.listOf(RenderTarget));
        ChatScreenKt.setType(ChatScope, 0);
        return Unit.INSTANCE;
    }
}
