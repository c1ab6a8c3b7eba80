package app.slider;

import base.FunctionBase;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.jalvolor.ui.SofaGroupsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Packs two composable calls into one Function2, chosen by showGroup. Mode 0 calls
 * ListContent.StaticList and mode 1 calls SofaGroupsKt.showGroup. Each constructor fixes the mode
 * together with the types it stores in the shared Object and FunctionBase fields, so the casts in
 * invoke match.
 */
public final class TextFieldLambda implements Function2 {

    /**
     * Set to 0 by the Modifier-first constructor and to 1 by the String-first constructor.
     */
    public final int showGroup;
    /**
     * In mode 0 this is the caller's changed-flag bits; in mode 1 it is an int forwarded to
     * showGroup as its fifth argument.
     */
    public final int updateRegions;
    /**
     * In mode 0 it is forwarded as StaticList's last argument; in mode 1 it holds the changed-flag
     * bits.
     */
    public final int weeks;
    public final Object clipboard;
    public final Object clipboardManager;
    public final Object iconRes;
    public final Object colors;
    /**
     * A ComposableLambdaImpl in mode 0 and a Function1 in mode 1.
     */
    public final FunctionBase style;

    public TextFieldLambda(Modifier titleRes, Shape subtitleRes, ItemsState hint, ItemsStyle itemsStyle, ComposableLambdaImpl content, int show, int weeks) {
        this.showGroup = 0;
        this.clipboard = titleRes;
        this.clipboardManager = subtitleRes;
        this.iconRes = hint;
        this.colors = itemsStyle;
        this.style = content;
        this.updateRegions = show;
        this.weeks = weeks;
    }

    /**
     * Here the two trailing ints swap roles compared with mode 0: updateRegions is plain data and
     * weeks carries the flags.
     */
    public TextFieldLambda(String str, String str2, String str3, ArrayList arrayList, int updateRegions, Function1 function1, int weeks) {
        this.showGroup = 1;
        this.clipboard = str;
        this.clipboardManager = str2;
        this.iconRes = str3;
        this.colors = arrayList;
        this.updateRegions = updateRegions;
        this.style = function1;
        this.weeks = weeks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (showGroup) {
            case 0 -> {
                Modifier modifier2 = (Modifier) clipboard;
                Shape width = (Shape) clipboardManager;
                ItemsState adapter = (ItemsState) iconRes;
                ItemsStyle toggleState = (ItemsStyle) colors;
                ComposableLambdaImpl selectedText = (ComposableLambdaImpl) style;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from updateRegions with 1 ORed in, and weeks goes out after them.
                ListContent.StaticList(modifier2, width, adapter, toggleState, selectedText, composer, RecomposeScopeImplKt.updateChangedFlags(1 | updateRegions), weeks);
                return Unit.INSTANCE;
            }
            default -> {
                String str = (String) clipboard;
                String str2 = (String) clipboardManager;
                String str22 = (String) iconRes;
                ArrayList arrayList = (ArrayList) colors;
                Function1 function1 = (Function1) style;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // With weeks equal to 8, the input to updateChangedFlags is 9.
                int $$changed = RecomposeScopeImplKt.updateChangedFlags(weeks | 1);
                SofaGroupsKt.showGroup(str, str2, str22, arrayList, updateRegions, function1, composer2, $$changed);
                return Unit.INSTANCE;
            }
        }
    }
}
