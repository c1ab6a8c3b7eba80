/*
 * Picks one of two behaviours by index. Index 0 is a composable body that emits nothing and only
 * lets the composer skip. Any other index casts the first argument to Predicate and returns the
 * value field of the RenderResult passed second.
 */
package app.plp;

import app.state2.Predicate;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import render2.RenderResult;
import androidx.compose.runtime.Composer;

public final class ConstantLambda implements Function2 {
  public final int index;

  public ConstantLambda(int index) {
    this.index = index;
  }

  @Override 
  public Object invoke(Object p1, Object p2) {
    switch (index) {
      case 0: {
        Composer $composer = (Composer)p1;
        int $changed = (int)p2;
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
          $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      
      default: {
        Predicate predicate = (Predicate)p1;
        return ((RenderResult)p2).value;
      }
      
    }
  }
}
