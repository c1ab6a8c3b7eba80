/*
 * A Compose content lambda for MainActivity that starts device-state listening and then emits a
 * layout node laid out like a Box, whose children come from TabThemeSection. It remembers a
 * semantics lambda and builds a top-start box measure policy. It then creates or reuses a layout
 * node through the composer, sets the node's properties, composes the children and closes the
 * node.
 */
package app.feature;


import com.lansano.otpublishers.headless.cmp.ui.b_2;

import kotlin.Unit;

import render2.RenderLambda;

import app.theme.TabThemeSection;

import uk.co.welnevio.android.MainActivity;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;

public final class MainContentLambda implements Function2 {
    public final MainActivity activity;

    public MainContentLambda(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object slotId, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) slotId;
        int changesI = ((Integer) p1).intValue();
        int str = MainActivity.DEFAULT_INDEX;
        if (!composer.shouldExecute((changesI & 3) != 2, changesI & 1)) {
            composer.skipToGroupEnd();
        } else {
            MainActivity activity = this.activity;
            activity.ListenForDeviceState(0, composer);
            Object cached2 = composer.rememberedValue();
            // Only the androidx.compose.runtime.Composer.Companion.getEmpty() marker triggers creation, so the RenderLambda is built once
            // and reused from y afterwards.
            if (cached2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached2 = new RenderLambda(1);
                composer.updateRememberedValue(cached2);

            }
            kotlin.jvm.functions.Function1 p1c = (kotlin.jvm.functions.Function1) cached2;
            // The remembered RenderLambda becomes the semantics block, with false for
            // mergeDescendants, on an otherwise empty Modifier.
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(androidx.compose.ui.Modifier.Companion, false, p1c);
            // Top-start alignment and false for propagateMinConstraints select the box measure
            // policy used for the node.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            long layoutDirection = composer.getCompositeKeyHashCode();
            // The long composite key hash is folded to an int with Long.hashCode before it is set
            // on the node.
            int cached5 = Long.hashCode(layoutDirection);
            androidx.compose.runtime.CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            // materializeModifier resolves composed modifiers in this composition, and the result,
            // not the raw modifier, is what gets set on the node.
            androidx.compose.ui.Modifier density2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 layoutNodeApplier = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // A null k() calls invalidApplier(); if that returns, throw null raises
            // NullPointerException.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // startReusableNode must come before createNode or useNode and be balanced by endNode
            // after the children. An inserting composition builds a new node from the
            // ComposeUiNode constructor, and any other composition reuses the existing node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeApplier);
            } else {
                composer.useNode();
            }
            b_2.e(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            b_2.e(density, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            b_2.b(composer, cached5, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            b_2.d(composer, y4.e_2.a_2.h);
            b_2.e(density2, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // The children are composed inside the open node through TabThemeSection, given null
            // for its two leading arguments and a remembered lambda built from the activity under
            // a fixed key.
            TabThemeSection.TabThemeSection(null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1874811222, new h2.x0_2(activity, 2), composer), composer, 384, 3);
            // endNode closes the node opened by startReusableNode, and the children composed above
            // become its content.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
