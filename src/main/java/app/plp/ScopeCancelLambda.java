/*
 * Acts on the captured target as kind chooses. Kind 0 calls it as a Function0, kind 1 clears a
 * MutableState to the empty string, and any other kind builds a scope from a CoroutineScope. The
 * target must have the matching type, or the cast throws.
 */
package app.plp;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import scopes.ScopeFactory;

public final class ScopeCancelLambda implements Function0 {
  public final int kind;

  public final Object target;

  public ScopeCancelLambda(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        ((Function0)target).invoke();
        return Unit.INSTANCE;
      case 1:
        ((MutableState)target).setValue("");
        return Unit.INSTANCE;
      default:
        // Only the coroutine context is passed on, so the new scope gets that scope's job and
        // dispatcher elements.
        return ScopeFactory.create(((CoroutineScope)target).getCoroutineContext());
    }
  }
}
