/*
 * Composable lambda whose branch is chosen by kind, and each constructor fixes kind. Kind 0 calls
 * PersonalShopperScreen with the captured text, modifier, field value and two callbacks. Kind 1
 * emits a box layout node whose modifier reports its position through a remembered StateCallback
 * on the captured state. It then composes the captured composable lambda and content slot inside
 * that node. The untyped arg fields are cast back according to kind.
 */
package app.cyvotra;


import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;


import common.StateCallback;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import layout.LayoutCallbacks;
import layout.MeasurePolicy;

import slot.ContentSlot;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import node.ComposeUi;

import box.BoxAlignment;

import chat.FieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsentComposeLambda implements Function2 {
    public final int kind;
    public final Object arg1;
    public final Modifier modifier;
    public final Object arg2;
    public final Function0 content;
    public final Object arg3;

    /**
     * Sets kind to 0 and stores the text, field value and second callback in arg1, arg2 and arg3,
     * matching the casts in the kind 0 branch.
     */
    public ConsentComposeLambda(String str, Modifier modifier2, FieldValue fieldValue, Function0 function0, Function0 function02, int flags) {
        this.kind = 0;
        this.arg1 = str;
        this.modifier = modifier2;
        this.arg2 = fieldValue;
        this.content = function0;
        this.arg3 = function02;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.arg1;
                FieldValue fieldValue = (FieldValue) this.arg2;
                Function0 function0 = (Function0) this.arg3;
                Composer composer = (Composer) p0;
                // The changed parameter p1 is not read here; flags built from the constant 1 are
                // passed to the screen.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PersonalShopperScreenKt.PersonalShopperScreen(str, this.modifier, fieldValue, this.content, function0, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState2 = (MutableState) this.arg1;
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.arg2;
                ContentSlot contentSlot = (ContentSlot) this.arg3;
                Composer composer2 = (Composer) p0;
                int changed = (Integer) p1;
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The callback is created only on first composition, when the slot holds the
                    // Empty sentinel, and is reused afterwards so onPositioned keeps receiving the
                    // same function instance.
                    Object object = composer2.rememberedValue();
                    if (object == Composer.Companion.getEmpty()) {
                        object = new StateCallback(mutableState2, 1);
                        composer2.updateRememberedValue(object);
                    }
                    Modifier modifier = LayoutCallbacks.onPositioned(this.modifier, (Function1) object);
                    MeasurePolicy measurePolicy = BoxAlignment.measurePolicy(Alignment.AlignmentCompanion.DEFAULT, true);
                    // The measure policy, key hash and composition locals are gathered before the
                    // node starts because they are written into it right after it is created or
                    // reused.
                    int hashCode = Long.hashCode(composer2.getCompoundKeyHash());
                    CompositionLocalMap compositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier);
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // A null applier ends composition through invalidApplier before any node is
                    // started.
                    if (composer2.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Emit the box layout node that hosts the content
                    composer2.startReusableNode();
                    // While inserting, a new node is built from the factory; on recomposition the
                    // existing node is reused.
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // The measure policy, composition locals, key hash, init step and modifier are
                    // written to the node in this order, all before any children are composed.
                    com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, composer2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    com.lansano.otpublishers.headless.cmp.ui.b_2.e(compositionLocalMap, composer2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    com.lansano.otpublishers.headless.cmp.ui.b_2.b(composer2, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    com.lansano.otpublishers.headless.cmp.ui.b_2.d(composer2, ComposeUi.PlpPriceRatingComposables.INIT_NODE);
                    com.lansano.otpublishers.headless.cmp.ui.b_2.e(materializedModifier, composer2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // Children compose inside the node: first the captured composable lambda with
                    // changed flags 0, then the content slot rendering the captured function with
                    // flags 6.
                    composableLambda.invoke(composer2, Integer.valueOf(0));
                    contentSlot.Content(this.content, composer2, 6);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind to 1 and stores the state, composable lambda and content slot in arg1 to arg3, as
     * the box branch casts them.
     */
    public ConsentComposeLambda(Modifier modifier2, MutableState mutableState2, ComposableLambdaImpl composableLambda, ContentSlot contentSlot, Function0 function0) {
        this.kind = 1;
        this.modifier = modifier2;
        this.arg1 = mutableState2;
        this.arg2 = composableLambda;
        this.arg3 = contentSlot;
        this.content = function0;
    }
}
