/*
 * Builds a TypeCheckerState from SimpleTypeSystemContext, with true as its second argument; the
 * preparator and refiner default to their Default objects.
 */
package app.storage

import kotlintypes.TypeCheckerState

fun createClassicTypeCheckerState(
  isErrorTypeEqualsToAnything: Boolean,
  kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default,
  kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner.Default
): TypeCheckerState {
  return TypeCheckerState(
      isErrorTypeEqualsToAnything,
      true,
      SimpleTypeSystemContext,
      kotlinTypePreparator,
      kotlinTypeRefiner
  )
}
