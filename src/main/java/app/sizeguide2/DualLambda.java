/*
 * Serves as the composer callback for one of two size-guide composables, picked by kind. Kind 0
 * draws SizeGuideTable from a table and its item list; any other kind draws SizeLabelItem from a
 * label and a click handler. Both branches pass the fixed flags updateChangedFlags(1), so the
 * received change value matters only in that it must unbox, and each call returns Unit.
 */
package app.sizeguide2;

import app.providers.SizingGuide.SizeGuideTable;

import app.sizeguide.ui.SizeSheetKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: kind comes third and second comes last.
     */
    public DualLambda(Object first, int mask, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int dirty;
        // first and second are cast per kind. Kind 0 needs SizeGuideTable and List, other kinds
        // String and Function0; anything else throws ClassCastException.
        switch (this.kind) {
            case 0:
                SizeGuideTable table = (SizeGuideTable)this.first;
                List items = (List)this.second;
                ((Integer)changedValue).intValue();
                dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                SizeGuideTableKt.SizeGuideTable(table, items, (Composer)composer, dirty);
                return Unit.INSTANCE;
            default:
                String label = (String)this.first;
                Function0 onClick = (Function0)this.second;
                ((Integer)changedValue).intValue();
                dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                SizeSheetKt.SizeLabelItem(label, onClick, (Composer)composer, dirty);
                return Unit.INSTANCE;
        }
    }
}
