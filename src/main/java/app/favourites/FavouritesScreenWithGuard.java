package app.favourites;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import app.ui.design.NavigationTypeKt;

import totalplatform.feature.favourites.screens.FavouritesScreenKt;
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel;

/**
 * Composable body that, unless the composer lets it skip, works out whether the rail layout
 * applies and wraps the header and content lambdas in remembered wrappers. It then shows SizeSheet
 * with them. Each wrapper is kept across recompositions and is rebuilt only when its source lambda
 * changes.
 */
public final class FavouritesScreenWithGuard implements Function2 {
   public final FavouritesViewModel.SheetState state;
   public final Function0 onBack;
   public final Function2 header;
   public final Function2 content;

   public FavouritesScreenWithGuard(FavouritesViewModel.SheetState state, Function0 onBack, Function2 header, Function2 content) {
      this.state = state;
      this.onBack = onBack;
      this.header = header;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // The rail-layout result becomes SizeSheet's boolean argument.
         boolean railLayout = NavigationTypeKt.isRailLayout(null, composer, 1);
         Function2 headerSource = this.header;
         // composer.changed must come before rememberedValue, because Compose reads slots in call
         // order; swapping them would pair the check with the wrong slot.
         boolean sourceChanged = composer.changed(headerSource);
         Object remembered = composer.rememberedValue();
         // Composer.Companion.getEmpty() is the marker a slot holds before anything is remembered
         // there; a null check would not spot a fresh slot.
         Object empty = Composer.Companion.getEmpty();
         // the wrapper is rebuilt only when the wrapped lambda changed or nothing is remembered yet
         if (sourceChanged || remembered == empty) {
            remembered = new FavouritesTooltipLambda(headerSource, 0);
            composer.updateRememberedValue(remembered);
         }

         // The cast relies on this slot only ever holding the FavouritesTooltipLambda stored just
         // above.
         Function2 rememberedHeader = (Function2)remembered;
         Function2 contentSource = this.content;
         // The flag variable is reused for the second slot; the order header then content must
         // stay the same on each composition so the slots line up.
         sourceChanged = composer.changed(contentSource);
         remembered = composer.rememberedValue();
         if (sourceChanged || remembered == empty) {
            remembered = new FavouritesDialogLambda(contentSource, 0);
            composer.updateRememberedValue(remembered);
         }

         // SizeSheet gets 0 as its flags, so it works out change state for its own arguments.
         FavouritesScreenKt.SizeSheet(this.state, railLayout, this.onBack, rememberedHeader, (Function2)remembered, composer, 0);
      } else {
         // Skipped groups still have to be closed, so skipToGroupEnd keeps the composer's position
         // in step.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
