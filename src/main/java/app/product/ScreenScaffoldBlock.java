/*
 * Captures the thirty-four content arguments of PdpScreenKt.LoadedProductContent plus a flags
 * value, and replays that call when invoked as a (Composer, changed) lambda. All but four of those
 * arguments are function values of arity zero to four. invoke forwards them in declaration order,
 * then appends the composer and a changed value built from flags.
 */
package app.product;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import foundation.ThemeSpec;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import java.util.List;
import layout.StringsSpec;
import locale.LocaleDataProvider;
import androidx.compose.runtime.Composer;

// Composable block delegating to PdpScreenKt.LoadedProductContent
public final class ScreenScaffoldBlock implements Function2 {
    public final StringsSpec navController;
    public final ThemeSpec colors;
    public final List items;
    public final Function1 onBack;
    public final Function1 onNext;
    public final Function1 onDone;
    public final Function1 onRefresh;
    public final Function2 content;
    public final Function1 onSearch;
    public final Function3 itemContent;
    public final Function2 header;
    public final Function1 onOpen;
    public final Function1 onSave;
    public final Function1 onCancel;
    public final Function0 onConfirm;
    public final Function0 onReset;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 onToggle;
    public final Function1 onFilter;
    public final Function0 onPaste;
    public final Function1 onInput;
    public final Function4 footer;
    public final Function1 onPageChange;
    public final Function1 onResult;
    public final Function0 onLoad;
    public final Function3 trailing;
    public final Function0 onDetail;
    public final LocaleDataProvider style;
    public final Function0 onRefreshAll;
    public final Function0 onRemove;
    public final Function3 leading;
    public final Function0 onSubmit;
    public final Function2 banner;
    /**
     * Raw changed bits; only invoke reads them, after setting bit 0.
     */
    public final int flags;

    /**
     * Parameter order is the order invoke forwards in. Several neighbours share a type, such as
     * onBack, onNext, onDone and onRefresh, which are all Function1. Swapping two of them at a
     * call site compiles silently and changes which callback LoadedProductContent receives in each
     * slot.
     */
    public ScreenScaffoldBlock(StringsSpec navController, ThemeSpec colors, List items,
                               Function1 onBack, Function1 onNext, Function1 onDone,
                               Function1 onRefresh, Function2 content, Function1 onSearch,
                               Function3 itemContent, Function2 header, Function1 onOpen,
                               Function1 onSave, Function1 onCancel, Function0 onConfirm,
                               Function0 onReset, Function0 onStart, Function0 onStop,
                               Function1 onToggle, Function1 onFilter, Function0 onPaste,
                               Function1 onInput, Function4 footer, Function1 onPageChange,
                               Function1 onResult, Function0 onLoad, Function3 trailing,
                               Function0 onDetail, LocaleDataProvider style,
                               Function0 onRefreshAll, Function0 onRemove, Function3 leading,
                               Function0 onSubmit, Function2 banner, int flags) {
        this.navController = navController;
        this.colors = colors;
        this.items = items;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onDone = onDone;
        this.onRefresh = onRefresh;
        this.content = content;
        this.onSearch = onSearch;
        this.itemContent = itemContent;
        this.header = header;
        this.onOpen = onOpen;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onReset = onReset;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onToggle = onToggle;
        this.onFilter = onFilter;
        this.onPaste = onPaste;
        this.onInput = onInput;
        this.footer = footer;
        this.onPageChange = onPageChange;
        this.onResult = onResult;
        this.onLoad = onLoad;
        this.trailing = trailing;
        this.onDetail = onDetail;
        this.style = style;
        this.onRefreshAll = onRefreshAll;
        this.onRemove = onRemove;
        this.leading = leading;
        this.onSubmit = onSubmit;
        this.banner = banner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // flags 0 gives 1 and flags 6 gives 7; the incoming changed argument is not read.
        int traitFlags = 1 | flags;
        int iconFlags = RecomposeScopeImplKt.updateChangedFlags(traitFlags);
        // Forwards the thirty-four stored values in declaration order, then the composer and
        // iconFlags. Adding a field means changing this call, the constructor and the field list
        // together, keeping all three in the same order.
        PdpScreenKt.LoadedProductContent(navController, colors, items, onBack, onNext, onDone,
            onRefresh, content, onSearch, itemContent, header, onOpen, onSave, onCancel,
            onConfirm, onReset, onStart, onStop, onToggle, onFilter, onPaste, onInput, footer,
            onPageChange, onResult, onLoad, trailing, onDetail, style, onRefreshAll, onRemove,
            leading, onSubmit, banner, composerObj, iconFlags);
        return Unit.INSTANCE;
    }
}
