/*
 * Holds four untyped slots and renders one of two screens by kind. For kind 0 the slots are a
 * title, a subtitle and two callbacks for PageScaffold. For any other kind they are an item, a
 * state, an action holder and a size state for QuickAddSheet. Each branch runs its body only when
 * shouldExecute allows it and otherwise skips the group.
 */
package app.cms.ui;

import androidx.compose.runtime.MutableState;

public final class SwitchContent implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final Object slotB;

    public final Object slotC;

    public final Object slotD;

    public final Object slotE;

    /**
     * Slot types are not checked here; a mismatch shows up only as a ClassCastException when
     * invoke casts them.
     */
    public SwitchContent(Object slotB, Object slotC, Object slotD, Object slotE, int kind) {
        this.kind = kind;
        this.slotB = slotB;
        this.slotC = slotC;
        this.slotD = slotD;
        this.slotE = slotE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.slotB;
                String subtitle = (String) this.slotC;
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) this.slotD;
                kotlin.jvm.functions.Function0 onCancel = (kotlin.jvm.functions.Function0) this.slotE;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    CmsStoreFrontScreenKt.PageScaffold(title, subtitle, onConfirm, onCancel, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // All four casts happen before shouldExecute, so wrong slot types fail even on a
                // call that would have been skipped.
                quickitem.QuickAddItem quickAddItem = (quickitem.QuickAddItem) this.slotB;
                quickadd.QuickAddState quickAddState = (quickadd.QuickAddState) this.slotC;
                quickadd.ActionHolder actionHolder = (quickadd.ActionHolder) this.slotD;
                MutableState sizeState = (MutableState) this.slotE;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The size state is read during composition and passed third, ahead of the
                    // action holder, which reverses their slot order.
                    app.quickadd.QuickAddSheetKt.QuickAddSheet(quickAddItem, quickAddState, (app.size.SizeItem) sizeState.getValue(), actionHolder, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
