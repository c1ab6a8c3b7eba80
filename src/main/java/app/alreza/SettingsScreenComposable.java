/*
 * Composable body for the main screen frame. It resolves an accent colour, reads navigation state,
 * and draws a feature navigation rail whose content is a composable lambda built from the captured
 * screen inputs. After the rail it runs an effect keyed on whether the scope's state has settled,
 * using a remembered sheet coroutine. Remembered slots hold the colour state, the item click
 * handler and the coroutine, and each is rebuilt only when its inputs change. The whole body is
 * skipped when Compose reports nothing to do.
 */
package app.alreza;

import app.navigation3.NavigationRailKt;
import app.slider.ScopeState;
import app.slider.SliderConfig;
import app.theme.ThemeColors;
import app.theme.ThemeUtils;
import app.util2.LocaleCompose;
import kotlin.Unit;
import f4.ColorValue;
import java.util.Collection;
import k3.CarouselEffects;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import l40.LocaleDataProvider;
import navigation3.HeroNavItem;
import navigation3.Screen;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import s3.ComposableLambdaFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenComposable implements Function2 {
    public final Collection items;
    public final AlreZaViewModel viewModel;
    public final ScopeState scope;
    public final MutableState heroItemState;
    public final MutableState selectedIndexState;
    public final MutableState showBadgeState;
    public final MutableState screenState;
    public final LocaleDataProvider localeData;
    public final CoroutineScope coroutineScope;
    public final SliderConfig config;
    public final boolean isLarge;
    public final MutableState expandedState;
    public final Function1 onItemClick;
    public final Function0 onDismissAction;
    public final MutableState contentState;
    public final Function1 onSelect;
    public final MutableState scrollState;
    public final MutableState hasOverflowState;
    public final MutableState topPaddingState;

    public SettingsScreenComposable(Collection items, AlreZaViewModel viewModel, ScopeState scope, MutableState heroItemState,
            MutableState selectedIndexState, MutableState showBadgeState, MutableState screenState, LocaleDataProvider localeData,
            CoroutineScope coroutineScope, SliderConfig config, boolean isLarge, MutableState expandedState, Function1 onItemClick,
            Function0 onDismissAction, MutableState contentState, Function1 onSelect, MutableState scrollState,
            MutableState hasOverflowState, MutableState topPaddingState) {
        this.items = items;
        this.viewModel = viewModel;
        this.scope = scope;
        this.heroItemState = heroItemState;
        this.selectedIndexState = selectedIndexState;
        this.showBadgeState = showBadgeState;
        this.screenState = screenState;
        this.localeData = localeData;
        this.coroutineScope = coroutineScope;
        this.config = config;
        this.isLarge = isLarge;
        this.expandedState = expandedState;
        this.onItemClick = onItemClick;
        this.onDismissAction = onDismissAction;
        this.contentState = contentState;
        this.onSelect = onSelect;
        this.scrollState = scrollState;
        this.hasOverflowState = hasOverflowState;
        this.topPaddingState = topPaddingState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // This uses the same skip rule as the other bodies: low two bits equal to 2 pass false.
        // For example, flags 2 lead to skipToGroupEnd when skipping is allowed.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Object o3 = composer.rememberedValue();
            AlreZaViewModel viewModel = this.viewModel;
            Object empty = Composer.Companion.getEmpty();
            // Built only on first composition, from a getter over the view model; a later view
            // model instance does not rebuild it.
            if (o3 == empty) {
                o3 = LocaleCompose.createDefaultLocalSaver(new ViewModelStateGetter(viewModel));
                composer.updateRememberedValue(o3);
            }
            ColorValue value = (ColorValue) ((MutableState) o3).getValue();
            long colour;
            // A null colour falls back to the palette default from LocalPalette; otherwise the
            // packed value is used. Each branch opens its own replaceable group with a distinct
            // key, so switching between null and non-null changes group identity. The empty group
            // keeps both branches shaped alike.
            if (value == null) {
                composer.startReplaceableGroup(1672086506);
                colour = ((ThemeColors) composer.consume(ThemeUtils.LocalPalette)).defaultColour();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1672085576);
                composer.endReplaceableGroup();
                colour = value.packed;
            }
            HeroNavItem heroItem = (HeroNavItem) heroItemState.getValue();
            // The index state must hold a Number and the badge state a non-null Boolean, or the
            // cast or unboxing throws.
            int selectedIndex = ((Number) selectedIndexState.getValue()).intValue();
            boolean showBadge = (Boolean) showBadgeState.getValue();
            boolean showBottomNav = ((Screen) screenState.getValue()).showBottomNav;
            boolean changedViewModel = composer.changedInstance(viewModel);
            Object o4 = composer.rememberedValue();
            // A new ItemClickHandler is made only when the view model instance changes.
            if (changedViewModel || o4 == empty) {
                o4 = new ItemClickHandler(viewModel);
                composer.updateRememberedValue(o4);
            }
            Function1 onItemClickHandler = (Function1) o4;
            ScopeState scope;
            // The assignment scope = this.scope inside the argument list sets the local that the
            // effect code uses later. content wraps an AlreZaContent holding the captured inputs
            // and the resolved colour, under a fixed key.
            ComposableLambdaImpl content = ComposableLambdaFactory.composableLambda(-1747456616,
                    new AlreZaContent(scope = this.scope, localeData, coroutineScope, viewModel, config, isLarge,
                            expandedState, onItemClick, onDismissAction, contentState, onSelect, colour, scrollState,
                            hasOverflowState, topPaddingState),
                    composer);
            // Flags 1572864 and 0 are passed as given, not derived from intValue.
            NavigationRailKt.featureNavigationRail(items, heroItem, selectedIndex, showBadge, showBottomNav, onItemClickHandler,
                    content, composer, 1572864, 0);
            // Read on each pass, so the effect receives the current settled flag.
            Boolean settled = scope.state.isSettled();
            // The coroutine block is rebuilt when the scope or the view model changes. As
            // elsewhere, | keeps both checks running.
            boolean changedScope = composer.changed(scope) | composer.changedInstance(viewModel);
            Object o5 = composer.rememberedValue();
            if (changedScope || o5 == empty) {
                o5 = new AlreZaAppSheetCoroutine(scope, viewModel, null);
                composer.updateRememberedValue(o5);
            }
            // runEffect takes the settled flag and the remembered block as a Function2.
            CarouselEffects.runEffect(settled, composer, (Function2) o5);
        } else {
            // On skip, none of the states are read and no slot is touched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
