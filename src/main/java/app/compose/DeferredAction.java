package app.compose;

import agents.melvavex.AddFavouriteFirstCoroutine;
import agents.melvavex.FavouritesAgent;

import ex.i0_2;

import favourite.models.FavouriteRequest;

public final class DeferredAction implements ux.a_2 {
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
      final i0_2 result;
      // Kind 0 passes the argument to target as a Choice; every other kind launches
      // AddFavouriteFirstCoroutine on the agent's scope. Both return i0_2.a.
      switch (this.kind) {
         case 0:
            ((ux.l_2)this.target).invoke((Choice)this.argument);
            result = i0_2.a;
            break;
         default:
            FavouritesAgent agent = (FavouritesAgent)this.target;
            FavouriteRequest request = (FavouriteRequest)this.argument;
            t00.f_2.c(agent.scope, null, null, new AddFavouriteFirstCoroutine(agent, request, null), 3);
            result = i0_2.a;
      }

      return result;
   }
}
