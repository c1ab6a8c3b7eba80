/*
 * Composes a NavEntry wrapped in a stack of builder wrappers while registering the entries through
 * a DisposableEffect. It first remembers an AddToSetAction tied to the two sets, the entries and
 * the state holder, and runs it as a disposable effect keyed on the entries. It then folds the
 * deduplicated builder list into nested NavEntry objects and renders the outermost one. Builders
 * earlier in the list end up outermost.
 */
package app.entries;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;

import androidx.collection.MutableScatterSet;

public final class ItemList implements kotlin.jvm.functions.Function3 {
   public final Object entries;
   public final Set key;
   public final Set seen;
   public final MutableState set;
   public final List state;
   public final NavEntry size;

   public ItemList(Set seen, Object entries, Set key, MutableState set, List state, NavEntry size) {
      this.seen = seen;
      this.entries = entries;
      this.key = key;
      this.set = set;
      this.state = state;
      this.size = size;
   }

   @Override
   public Object invoke(Object scope, Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         Set seenKeys = this.seen;
         // Using | rather than || calls every check on each pass, so no check is skipped when an
         // earlier one is already true.
         boolean invalid = composer.changedInstance(seenKeys) | composer.changedInstance(this.entries);
         Set keys = this.key;
         invalid = invalid | composer.changedInstance(keys);
         MutableState holder = this.set;
         invalid |= composer.changed(holder);
         Object remembered = composer.rememberedValue();
         Object effect = remembered;
         // A new AddToSetAction is built and passed to r when any input changed or y returned the
         // androidx.compose.runtime.Composer.Companion.getEmpty() marker; otherwise the stored one is reused.
         if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            AddToSetAction action = new AddToSetAction(seenKeys, this.entries, keys, holder);
            effect = action;
            composer.updateRememberedValue(action);
         }

         // The effect restarts, disposing its previous observer, only when entries changes, not
         // merely because the action was rebuilt.
         EffectsKt.DisposableEffect(this.entries, (kotlin.jvm.functions.Function1)effect, composer, 0);
         composer.startReplaceGroup(358947325);
         List builders = this.state;
         List distinct;
         // Lists with random access are read by index; the others go through distinct.
         if (builders instanceof RandomAccess) {
            // Keep only the first occurrence of each builder, in order.
            MutableScatterSet added = new MutableScatterSet(builders.size());
            ArrayList unique = new ArrayList(builders.size());
            distinct = unique;
            int count = builders.size();
            for (int index = 0; index < count; ++index) {
               Object builder = builders.get(index);
               // add returns false for a repeat, so [a, b, a, c] yields [a, b, c].
               if (added.add(builder)) {
                  unique.add(builder);
               }
            }
         } else {
            distinct = CollectionsKt.distinct(builders);
         }

         // The base entry is the innermost layer; with no builders it is rendered directly.
         NavEntry result = this.size;
         if (!distinct.isEmpty()) {
            // Walking backwards wraps the last builder first: for [a, b, c] the result is
            // a(b(c(base))), each NavEntry holding its inner entry and an ItemContent lambda.
            ListIterator iterator = distinct.listIterator(distinct.size());
            while (iterator.hasPrevious()) {
               NavEntryBuilder builder = (NavEntryBuilder)iterator.previous();
               result = new NavEntry(result, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-330823412, new ItemContent(builder, result), composer));
            }
         }

         // The replace group brackets the remembered lambdas, so their number may differ from one
         // composition to the next.
         composer.endReplaceGroup();
         result.render(composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
