package app.storage

import kotlintypes.TypeCheckerState
import kotlintypes.TypeSubstitutor
import kotlintypes.Variance
import types.KotlinTypeMarker
import types.SimpleType

class TypeArgumentPreparer(val context: TypeContext, val typeSubstitutor: TypeSubstitutor) : TypeCheckerState.SupertypesPolicy.CustomTransform() {
  override fun transformType(state: TypeCheckerState, type: KotlinTypeMarker): SimpleType {
    // A flexible type is reduced to its lower bound before invariant substitution. The !! throws
    // when the result is not a simple type.
    val lowerBound = context.lowerBoundIfFlexible(type)
    val projection = typeSubstitutor.substitute(lowerBound, Variance.INVARIANT)
    return context.asSimpleTypeOrNull(projection)!!
  }
}
