/*
 * Fills a context-menu scope with one entry per component in the list, in list order, choosing the
 * handling by the component's runtime type. For t2.d_2 and t2.h_2 components, the code passes a
 * label object, an optional leading ComposableLambdaImpl and a click object to c2.i_2.b, along
 * with the scope and 6. For t2.f_2 components, it adds c2.c_2.b straight to the scope's field a.
 * Components of any other type are skipped.
 */
package app.textaction;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import app.ui.content.ActionLabelProvider;
import app.ui.content.TextLabelProvider;
import app.cyvotra.ConsentActionRunner;

import java.util.List;

public final class ActionsLambda implements kotlin.jvm.functions.Function1 {
    public final t2.c_2 items;
    public final Context context;
    public final t2.g_2 config;

    public ActionsLambda(t2.c_2 items, Context context, t2.g_2 config) {
        this.items = items;
        this.context = context;
        this.config = config;
    }

    @Override
    public final Object invoke(Object scope) {
        c2.i_2 $this$ContextMenu = (c2.i_2) scope;
        List componentList = (List) items.a;
        int size = componentList.size();
        for (int i = 0; i < size; i++) {
            t2.b_2 component = (t2.b_2) componentList.get(i);
            if (component instanceof t2.d_2) {
                t2.d_2 item = (t2.d_2) component;
                TextValueLambda textLambda = new TextValueLambda(item);
                androidx.compose.runtime.internal.ComposableLambdaImpl leadingLambda = null;
                // A leading composable is built only when item.c is non-zero. Otherwise null is
                // passed as the leading slot.
                if (item.c != 0) {
                    TextContentLambda contentLambda = new TextContentLambda(item);
                    leadingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1930700965, true, contentLambda);
                }
                ConsentActionRunner runner = new ConsentActionRunner(1, item, config);
                c2.i_2.b($this$ContextMenu, textLambda, leadingLambda, runner, 6);
            } else if (component instanceof t2.h_2) {
                // Text classification components need API 28 or later and a non-null context.
                // Without either, they add nothing.
                if (Build.VERSION.SDK_INT >= 28) {
                    t2.h_2 item = (t2.h_2) component;
                    Context context = this.context;
                    if (context != null) {
                        int index = item.c;
                        TextClassification textClassification = item.b;
                        // A negative index uses the classification itself. Its label comes from
                        // TextLabelProvider, its icon leads the entry when getIcon is non-null,
                        // and SensorEventData receives the context and the classification.
                        if (index < 0) {
                            TextLabelProvider textLabelProvider = new TextLabelProvider(textClassification, 1);
                            androidx.compose.runtime.internal.ComposableLambdaImpl leadingLambda = null;
                            Drawable icon = textClassification.getIcon();
                            if (icon != null) {
                                DrawableIconLambda iconLambda = new DrawableIconLambda(icon);
                                leadingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1123224187, true, iconLambda);
                            }
                            c2.i_2.b($this$ContextMenu, textLabelProvider, leadingLambda, new SensorEventData(context, textClassification), 6);
                        } else {
                            // A non-negative index picks that RemoteAction from getActions. An
                            // index at or beyond the list size makes List.get throw
                            // IndexOutOfBoundsException.
                            RemoteAction attributionAction = (RemoteAction) textClassification.getActions().get(index);
                            boolean isFirst = index == 0;
                            ActionLabelProvider labelProvider = new ActionLabelProvider(attributionAction, 1);
                            androidx.compose.runtime.internal.ComposableLambdaImpl leadingLambda = null;
                            // The icon is always shown for index 0. For any other index, it is
                            // shown only when shouldShowIcon returns true.
                            if (isFirst || attributionAction.shouldShowIcon()) {
                                ActionIconLambda iconLambda = new ActionIconLambda(attributionAction);
                                leadingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1261173016, true, iconLambda);
                            }
                            c2.i_2.b($this$ContextMenu, labelProvider, leadingLambda, new CustomerServiceLinkAction(attributionAction), 6);
                        }
                    }
                }
            } else if (component instanceof t2.f_2) {
                // t2.f_2 components add the fixed c2.c_2.b value to the scope's list in field a,
                // with no label or click object.
                $this$ContextMenu.a.add(c2.c_2.b);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
