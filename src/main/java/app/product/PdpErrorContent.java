/*
 * Composable content for the product page's error state: a horizontally centred column holding a
 * back button and a reload button. It emits the column node directly through the composer and sets
 * the node's measure policy, composition locals, key hash and modifier. It then adds the two
 * buttons as children before closing the node. The back button calls $onBack, and the reload text
 * button calls $transformer.
 */
package app.product;

import app.ui.buttons.ButtonKt;
import app.ui.buttons.TextButtons;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.foundation.layout.ColumnKt;

public final class PdpErrorContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onBack;
    public final kotlin.jvm.functions.Function0 $transformer;

    public PdpErrorContent(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 transformer) {
        $onBack = onBack;
        $transformer = transformer;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int $dirty = (Integer) changedArg;
        // The column is emitted only when the changed mask or the composer calls for it. Otherwise
        // the group is skipped.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // This measure policy lays the children out as a column and centres them horizontally.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(h2.g_2.g(10), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 54);
            // The long key hash is narrowed to an int for the node's key-hash setter.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Resolves any composed elements of the bare modifier against this composer before the
            // modifier is stored on the node.
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted under an applier. Without one, the call fails before any
            // node is created.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // This must be paired with the endNode at the end of this branch, and everything
            // between the two composes the column's children.
            composer.startReusableNode();
            // On first composition a new layout node is created from the factory. On recomposition
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            com.lansano.otpublishers.headless.cmp.ui.b_2.b(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            com.lansano.otpublishers.headless.cmp.ui.b_2.d(composer, y4.e_2.a_2.h);
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(modifier, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // The same value is used in both buttons' modifiers, so the two buttons share one
            // horizontal inset.
            float horizontalPadding = 44;
            // The test tag lets UI tests find the back button, and its click goes to $onBack.
            ButtonKt.Button(TestTagKt.testTag(h2.n3_2.i(companion, horizontalPadding, 0.0F, 2), "PDP_ERROR_BACK_BUTTON"),
                    StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.unsupported_back, composer, 0), false, null, null, null, 0, 0,
                    $onBack, composer, 6, 252);
            androidx.compose.ui.Modifier reloadModifier = TestTagKt.testTag(h2.n3_2.i(companion, horizontalPadding, 0.0F, 2), "PDP_ERROR_RELOAD_BUTTON");
            // Arguments follow TextButton's declared order: the click callback $transformer comes
            // after the composer, followed by the tagged modifier.
            TextButtons.TextButton(6, 4, StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.pdp_error_reload, composer, 0), composer,
                    $transformer, reloadModifier, false);
            // Closes the node opened by startReusableNode. Leaving it out would leave the
            // composer's node nesting unbalanced.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
