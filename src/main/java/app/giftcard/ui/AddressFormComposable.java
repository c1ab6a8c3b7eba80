/*
 * Bundles the eleven non-composer arguments of ProductDetailScreenKt.ProductDetailContent and
 * calls it again whenever invoked with a composer. A caller can therefore rerun that content with
 * the same form state, callbacks, theme, strings, labels and errors. Nothing is computed here; the
 * fields are stored once and forwarded in constructor order.
 */
package app.giftcard.ui;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import giftcard.GiftCardDesignOption;
import h2.ThemeSpec;
import app.dranoto.AddressLookupState;
import androidx.compose.runtime.Composer;
import layout.StringsSpec;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class AddressFormComposable implements Function2 {
    public final AddressLookupState form;
    public final Function0 onSave;
    public final Modifier modifier;
    public final ThemeSpec options;
    public final StringsSpec fields;
    public final Map labels;
    public final List errors;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 onCancel;
    public final GiftCardDesignOption validator;

    public AddressFormComposable(AddressLookupState form, Function0 onSave, Modifier modifier,
                          ThemeSpec options, StringsSpec fields, Map labels, List errors,
                          boolean enabled, Function1 onChange, Function0 onCancel,
                          GiftCardDesignOption validator, int i) {
        this.form = form;
        this.onSave = onSave;
        this.modifier = modifier;
        this.options = options;
        this.fields = fields;
        this.labels = labels;
        this.errors = errors;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onCancel = onCancel;
        this.validator = validator;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The mask passed on is always updateChangedFlags(1), whatever the caller sent, so every
        // invocation gives ProductDetailContent the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductDetailScreenKt.ProductDetailContent(form, onSave, modifier, options, fields, labels,
                errors, enabled, onChange, onCancel, validator, composer, changed);
        return Unit.INSTANCE;
    }
}
