/*
 * Supplies one of two composable bodies, picked by mode, and each is skipped through
 * skipToGroupEnd when the composer reports nothing to redo. Mode 0 shows an underlined confirm
 * ClickableText whose click runs the captured action and then the callback, through a
 * SequentialActions kept in the composer's remembered slot. Any other mode reads the tooltip body
 * string and shows GiftCardScreens.AlertContent with the captured title and the callback as its
 * action.
 */
package app.settings;

import app.giftcard.ui.GiftCardScreens;

import app.ui.buttons.ClickableTextKt;

import ex.Function;
import kotlin.Unit;

import h2.x2_2;

import androidx.compose.runtime.Composer;

import uk.co.welnevio.android.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ButtonContentLambda implements Function2 {
   // selects which of the two bodies below runs
   public final int mode;
   /**
    * A Function0 in mode 0 and the title String otherwise; any other type throws
    * ClassCastException at the cast.
    */
   public final Object captured;
   /**
    * Cast to Function0 in mode 0 and to Function1 otherwise, so it must match the mode the same
    * way.
    */
   public final Function callback;

   public ButtonContentLambda(int mode, Function callback, Object captured) {
      this.mode = mode;
      this.captured = captured;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.mode) {
         case 0:
            Function0 firstAction = (Function0)this.captured;
            Function0 secondAction = (Function0)this.callback;
            Composer composer = (Composer)composerArg;
            // shouldExecute gets whether the low two bits of the changed value differ from 2, plus
            // bit 0; when it returns false, skipToGroupEnd keeps the earlier output.
            if (composer.shouldExecute((((Number)changedArg).intValue() & 3) != 2, ((Number)changedArg).intValue() & 1)) {
               androidx.compose.ui.Modifier modifier = x2_2.f(androidx.compose.ui.Modifier.Companion, 8);
               String label = StringResources_androidKt.stringResource(R.string.confirm_button_text, composer, 0);
               boolean firstChanged = composer.changed(firstAction);
               boolean changed = false | firstChanged;
               // Both actions are checked on every pass, and a new instance of either one rebuilds
               // the handler.
               boolean secondChanged = composer.changed(secondAction);
               changed |= secondChanged;
               Object remembered = composer.rememberedValue();
               // recreate the click handler only when one of the actions changed
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new SequentialActions(firstAction, secondAction);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               ClickableTextKt.ClickableText(modifier, label, false, androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline(), null, 0, onClick, composer, 3078, 52);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            String title = (String)this.captured;
            Function1 onAction = (Function1)this.callback;
            composer = (Composer)composerArg;
            if (composer.shouldExecute((((Number)changedArg).intValue() & 3) != 2, ((Number)changedArg).intValue() & 1)) {
               String tooltipBody = StringResources_androidKt.stringResource(R.string.gift_card_recipient_fname_tooltip_body, composer, 0);
               GiftCardScreens.AlertContent(title, tooltipBody, onAction, composer, 384);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
