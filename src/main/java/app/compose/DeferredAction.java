/*
 * Defers one of two actions until it is invoked with no arguments: handing a Choice to a callback,
 * or starting an add-favourite coroutine for a request on the favourites agent's own scope.
 */
package app.compose;

import agents.melvavex.AddFavouriteFirstCoroutine;
import agents.melvavex.FavouritesAgent;

import kotlin.Unit;

import favourite.models.FavouriteRequest;
import kotlinx.coroutines.BuildersKt;

public final class DeferredAction implements kotlin.jvm.functions.Function0 {
   /**
    * Selects the action; target and argument must match the types that kind expects, or invoke
    * fails with ClassCastException.
    */
   public final int kind;
   public final Object target;
   public final Object argument;

   public DeferredAction(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      final Unit result;
      // Kind 0 passes the argument to target as a Choice; every other kind launches
      // AddFavouriteFirstCoroutine on the agent's scope. Both return Unit.INSTANCE.
      switch (this.kind) {
         case 0:
            ((kotlin.jvm.functions.Function1)this.target).invoke((Choice)this.argument);
            result = Unit.INSTANCE;
            break;
         default:
            FavouritesAgent agent = (FavouritesAgent)this.target;
            FavouriteRequest request = (FavouriteRequest)this.argument;
            // launch returns without waiting for the coroutine; mask 3 leaves context and start at
            // their defaults.
            BuildersKt.launch$default(agent.scope, null, null, new AddFavouriteFirstCoroutine(agent, request, null), 3, null);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
