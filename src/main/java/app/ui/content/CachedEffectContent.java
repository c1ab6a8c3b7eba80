/*
 * Composable body for one NavEntry. It renders the entry through a content lambda cached per
 * contentKey in an ErrorReporter, unless that key is in the Set read from SceneDefaults.sceneSpec.
 * The lambda is looked up first in the composer slot, then in the cache, and otherwise built as a
 * ComposableLambdaImpl over TopAppBarBlock and stored back in both places. It is then invoked with
 * a remembered lambda that renders the entry itself.
 */
package app.ui.content;

import app.entries.NavEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import lambdas.ComposableLambdas;
import androidx.compose.runtime.Composer;
import runtime.TopAppBarBlock;
import runtime.TopAppBarDefaults;
import snapshot.ErrorReporter;

public final class CachedEffectContent implements Function3 {
   public final ErrorReporter cache;

   public CachedEffectContent(ErrorReporter cache) {
      this.cache = cache;
   }

    @Override
    public final Object invoke(Object entryState, Object composer, Object p2) {
        NavEntry chatEntry = (NavEntry) entryState;
        Composer chatRecyclerView = (Composer) composer;
        int changedInstance = (Integer) p2;
        // If the caller left the entry bits unset, the composer is asked: 4 marks the entry
        // changed, 2 unchanged.
        if ((changedInstance & 6) == 0) {
            changedInstance |= chatRecyclerView.changed(chatEntry) ? 4 : 2;
        }

        // The body is skipped only when the masked flags equal 18. For example, incoming 16 with
        // an unchanged entry gives 16|2 = 18 and skips, while a changed entry gives 16|4 = 20,
        // which masks to 16 and runs.
        if (chatRecyclerView.shouldExecute((changedInstance & 19) != 18, changedInstance & 1)) {
            if (!((Set) chatRecyclerView.consume(SceneDefaults.sceneSpec)).contains(chatEntry.contentKey)) {
                // Both branches open a replace group with distinct keys, so the single
                // endReplaceGroup below closes whichever one was started.
                chatRecyclerView.startReplaceGroup(1574916499);
                Object key = chatEntry.contentKey;
                // Keying the movable group by contentKey keeps the remembered lambda tied to its
                // entry if entries move.
                chatRecyclerView.startMovableGroup(1159182959, key);
                Object fn = chatRecyclerView.rememberedValue();
                if (fn == Composer.Companion.getEmpty()) {
                    // Content lambdas are cached per key so they survive leaving the composition
                    ErrorReporter resultContainer = this.cache;
                    Object value = resultContainer.get(key);
                    if (value == null) {
                        TopAppBarDefaults defaults = new TopAppBarDefaults<>(0);
                        TopAppBarBlock block = new TopAppBarBlock(defaults);
                        value = new ComposableLambdaImpl(1032736913, true, block);
                        resultContainer.put(key, value);
                    }

                    // The cached value must be a Function3, since it is cast and invoked as one.
                    Function3 fn2 = (Function3) value;
                    chatRecyclerView.updateRememberedValue(fn2);
                    fn = fn2;
                }

                ((Function3) fn).invoke(ComposableLambdas.rememberLambda(-804085656, new TextLabelProvider(chatEntry, 0), chatRecyclerView), chatRecyclerView, 54);
                chatRecyclerView.endMovableGroup();
            } else {
                chatRecyclerView.startReplaceGroup(1572214353);
            }

            chatRecyclerView.endReplaceGroup();
            return Unit.INSTANCE;
        } else {
            chatRecyclerView.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
