/*
 * Composable content block for the product page. It reads four State holders, builds or reuses
 * event callbacks bound to one PdpEventHandler, and passes everything to
 * PDPScreenKt.ComponentContent. Each callback is cached in the composer's remembered slots and
 * rebuilt only when the handler instance changes or the slot is still empty, so recompositions
 * keep the same callback objects. The order of the remember blocks matters: each rememberedValue
 * call reads the next slot, so adding, removing or reordering blocks shifts which cached object
 * each step gets back. When Compose reports that nothing changed, the whole body is skipped.
 */
package app.product;

import app.dranoto.PdpEventHandler;
import app.pdp.model.PdpState;
import app.pdp.state.PdpState.Tagline;
import app.pdp.state2.SheetState;
import app.pdp.state2.SizeGuideState;
import app.ui.design.NavigationTypeKt;
import androidx.compose.runtime.State;

public final class FavouriteBarLambda implements kotlin.jvm.functions.Function2 {
    public final PdpEventHandler $content;
    public final kotlin.jvm.functions.Function0 $onItemSelected;
    /**
     * invoke reads this value as the SheetState passed to ComponentContent.
     */
    public final State $featureManager;
    /**
     * invoke reads this value as a Boolean and passes it on unchanged.
     */
    public final State $sizePdpState2SizeGuideState;
    /**
     * invoke reads this value as the SizeGuideState.
     */
    public final State $onSkip;
    /**
     * invoke reads this value twice as a PdpState to pull out the two taglines.
     */
    public final State $updateResult;

    public FavouriteBarLambda(PdpEventHandler pdpEventHandler, kotlin.jvm.functions.Function0 onItemSelected, State featureManager,
            State sizePdpState2SizeGuideState, State onSkip, State updateResult) {
        $content = pdpEventHandler;
        $onItemSelected = onItemSelected;
        $featureManager = featureManager;
        $sizePdpState2SizeGuideState = sizePdpState2SizeGuideState;
        $onSkip = onSkip;
        $updateResult = updateResult;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int $dirty = (Integer) changedArg;
        // The body runs unless the low bits of the mask equal 2 and the composer allows a skip.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            SheetState sheetState = (SheetState) $featureManager.getValue();
            Tagline noTagline = null;
            // The layout check is queried with the composer on every composition, so a change in
            // its result flows straight into ComponentContent.
            boolean isRailLayout = NavigationTypeKt.isRailLayout(null, composer, 1);
            boolean booleanValue = (Boolean) $sizePdpState2SizeGuideState.getValue();
            SizeGuideState sizeGuideState = (SizeGuideState) $onSkip.getValue();
            PdpEventHandler content = $content;
            // This is the marker the composer returns for a slot that has never been written, so
            // comparing against it detects the first composition.
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

            boolean changed = composer.changedInstance(content);
            Object toggleFavourite = composer.rememberedValue();
            // The bound reference is rebuilt when the handler instance differs from the last one,
            // so the callback never stays tied to an older handler.
            if (changed || toggleFavourite == empty) {
                toggleFavourite = new ToggleFavouriteAction(0, content, PdpEventHandler.class, "onToggleFavourite",
                        "onToggleFavourite()V", 0);
                composer.updateRememberedValue(toggleFavourite);
            }
            kotlin.reflect.KFunction onToggleFavourite = (kotlin.reflect.KFunction) toggleFavourite;
            // This flag is read straight from the handler on each composition and is not
            // remembered.
            boolean isEarlySaleActive = content.isEarlySaleActive();

            boolean changed2 = composer.changedInstance(content);
            Object startTimer = composer.rememberedValue();
            if (changed2 || startTimer == empty) {
                startTimer = new StartTimerAction(0, content, PdpEventHandler.class, "startTimerEvent",
                        "startTimerEvent()V", 0);
                composer.updateRememberedValue(startTimer);
            }
            kotlin.reflect.KFunction onStartTimer = (kotlin.reflect.KFunction) startTimer;

            State updateResult = $updateResult;
            PdpState menuState = (PdpState) updateResult.getValue();
            PdpState.ItemDetails menuDetails;
            // Any state that is not ItemDetails yields a null menu tagline instead of an error.
            if (menuState instanceof PdpState.ItemDetails) {
                menuDetails = (PdpState.ItemDetails) menuState;
            } else {
                menuDetails = null;
            }
            Tagline taglineSizeMenuComponent = menuDetails != null ? menuDetails.taglineSizeMenuComponent : null;
            PdpState guideState = (PdpState) updateResult.getValue();
            PdpState.ItemDetails guideDetails;
            if (guideState instanceof PdpState.ItemDetails) {
                guideDetails = (PdpState.ItemDetails) guideState;
            } else {
                guideDetails = null;
            }
            // This tagline falls back to noTagline, which is null, the same result as the menu
            // tagline gets.
            Tagline taglineSizeGuideComponent = guideDetails != null ? guideDetails.taglineSizeGuideComponent : noTagline;

            boolean changed3 = composer.changedInstance(content);
            Object taglineEvents = composer.rememberedValue();
            if (changed3 || taglineEvents == empty) {
                // The leading count is 2 here, matching the two String parameters in the signature
                // string, and the result is later cast to Function2. The other reference actions
                // pass 0 for their no-argument signatures.
                taglineEvents = new TaglineEventsHandler(2, content, PdpEventHandler.class, "trackTaglineEvents",
                        "trackTaglineEvents(Ljava/lang/String;Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(taglineEvents);
            }
            kotlin.reflect.KFunction onTaglineEvents = (kotlin.reflect.KFunction) taglineEvents;

            boolean changed4 = composer.changedInstance(content);
            Object productInfo = composer.rememberedValue();
            if (changed4 || productInfo == empty) {
                // Unlike the reference-style actions, this one is built from the handler and 0,
                // and it is used as a Function1.
                productInfo = new ProductInfoHandler(content, 0);
                composer.updateRememberedValue(productInfo);
            }
            kotlin.jvm.functions.Function1 onProductInfo = (kotlin.jvm.functions.Function1) productInfo;

            boolean changed5 = composer.changedInstance(content);
            Object sheetSelection = composer.rememberedValue();
            if (changed5 || sheetSelection == empty) {
                // This callback is cached in its own slot and then used as a two-argument function
                // for sheet selection.
                sheetSelection = new SheetSelectionHandler(content);
                composer.updateRememberedValue(sheetSelection);
            }
            kotlin.jvm.functions.Function2 onSheetSelection = (kotlin.jvm.functions.Function2) sheetSelection;
            // These casts require each created action to implement both kotlin.reflect.KFunction and kotlin.jvm.functions.Function0 (or
            // kotlin.jvm.functions.Function2); otherwise a ClassCastException is thrown.
            kotlin.jvm.functions.Function0 startTimerAction = (kotlin.jvm.functions.Function0) onStartTimer;

            boolean changed6 = composer.changedInstance(content);
            Object sizeGuideLoader = composer.rememberedValue();
            if (changed6 || sizeGuideLoader == empty) {
                // This loader is remembered like the others, so each composition with the same
                // handler reuses one SizeGuideLoader.
                sizeGuideLoader = new SizeGuideLoader(content);
                composer.updateRememberedValue(sizeGuideLoader);
            }
            kotlin.jvm.functions.Function0 loadSizeGuide = (kotlin.jvm.functions.Function0) sizeGuideLoader;
            kotlin.jvm.functions.Function0 toggleFavouriteAction = (kotlin.jvm.functions.Function0) onToggleFavourite;
            kotlin.jvm.functions.Function2 taglineEventsAction = (kotlin.jvm.functions.Function2) onTaglineEvents;
            // The argument order must match ComponentContent. Several adjacent kotlin.jvm.functions.Function0 and Tagline
            // arguments share types, so swaps compile silently.
            PDPScreenKt.ComponentContent(sheetState, sizeGuideState, isRailLayout, $onItemSelected, onProductInfo,
                    onSheetSelection, startTimerAction, booleanValue, loadSizeGuide, toggleFavouriteAction,
                    isEarlySaleActive, taglineSizeMenuComponent, taglineSizeGuideComponent, taglineEventsAction,
                    composer, 0);
        } else {
            // Closing the group without composing keeps the slot positions of the remember blocks
            // consistent for the next pass.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
