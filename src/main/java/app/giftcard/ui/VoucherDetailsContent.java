/*
 * Replays a DranoToDetailsSheetKt.DranoToDetailSheetView call each time invoke receives a
 * Composer. The ten captured arguments go in constructor order, and a fixed mask from
 * updateChangedFlags takes the place of the incoming changed int.
 */
package app.giftcard.ui;

import app.dranoto.DranoToDetails;
import app.dranoto.DranoToDetailsSubmissionData;
import java.time.LocalDate;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ux.s_2;

/**
 * Holds the arguments for one DranoToDetailSheetView call. The constructor's trailing int is not
 * stored.
 */
public final class VoucherDetailsContent implements Function2 {
    public final DranoToDetailsSubmissionData voucher;
    public final DranoToDetails details;
    public final boolean isGift;
    public final List entries;
    public final Function0 onRedeem;
    public final SelectableDateRange state;
    public final LocalDate deliveryDate;
    public final s_2 onDateSelected;
    public final Function1 onCodeChange;
    public final Function0 onCancel;

    /**
     * Every parameter but the last maps to the field of the same name, in the order
     * DranoToDetailSheetView takes them.
     */
    public VoucherDetailsContent(DranoToDetailsSubmissionData voucher, DranoToDetails details, boolean isGift, List entries, Function0 onRedeem, SelectableDateRange state, LocalDate deliveryDate, s_2 onDateSelected, Function1 onCodeChange, Function0 onCancel, int unused) {
        this.voucher = voucher;
        this.details = details;
        this.isGift = isGift;
        this.entries = entries;
        this.onRedeem = onRedeem;
        this.state = state;
        this.deliveryDate = deliveryDate;
        this.onDateSelected = onDateSelected;
        this.onCodeChange = onCodeChange;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The first argument must be a Composer and the second a Number, or a cast throws; the
        // number's value is not used.
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // The fields are final, so a different voucher, date or callback needs a new instance;
        // replaying this one always redraws with the captured values.
        DranoToDetailsSheetKt.DranoToDetailSheetView((this.voucher), (this.details), (this.isGift), (this.entries), (this.onRedeem), (this.state), (this.deliveryDate), (this.onDateSelected), (this.onCodeChange), (this.onCancel), composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
