/*
 * Rewrites types before they are type-checked. prepareType unwraps a type, runs a simple type, or
 * each bound of a flexible type, through prepareCapturedType, and then reattaches any enhancement
 * after preparing that enhancement recursively. prepareCapturedType turns captured types into
 * NewCapturedType values, replaces literal-type constructors with intersections of their
 * supertypes, and pushes nullability of a nullable intersection down into its components. Default
 * is the instance the type-checker factory uses when no preparator is passed.
 */
package app.storage

import captured.CapturedTypeConstructor
import enhancement.TypeEnhancement
import kotlintypes.FlexibleType
import kotlintypes.IntersectionTypeConstructor
import kotlintypes.KotlinType
import kotlintypes.KotlinTypeFactory
import kotlintypes.SimpleKotlinType
import kotlintypes.UnwrappedType
import kotlintypes.Variance
import literals.LiteralTypeConstructor
import preparation.TypePreparator
import types.KotlinTypeMarker
import types.TypeCheckMode
import typeutils.TypeUtils

abstract class KotlinTypePreparator : TypePreparator(3) {

    override fun prepareType(type: KotlinTypeMarker): UnwrappedType {
        // Only KotlinType markers are accepted; require throws IllegalArgumentException for any
        // other marker.
        require(type is KotlinType)
        val unwrapped = type.unwrap()

        val preparedType = when (unwrapped) {
            is SimpleKotlinType -> prepareCapturedType(unwrapped)
            is FlexibleType -> {
                val newLower = prepareCapturedType(unwrapped.lowerBound)
                val newUpper = prepareCapturedType(unwrapped.upperBound)

                // The reference checks keep the original flexible type when neither bound was
                // replaced; if either bound was replaced, a new flexible type is built from both.
                if (newLower === unwrapped.lowerBound && newUpper === unwrapped.upperBound)
                    unwrapped
                else
                    KotlinTypeFactory.flexibleType(newLower, newUpper)
            }
        }

        val prepare: (KotlinTypeMarker) -> UnwrappedType = this::prepareType
        // The enhancement is read from the original unwrapped type and prepared through this same
        // method, so nested enhancements are prepared too; with none, wrap receives null.
        val enhancement = TypeEnhancement.enhancementOf(unwrapped)
        return TypeEnhancement.wrap(preparedType, if (enhancement != null) prepare(enhancement) else null)
    }

    companion object {
        fun prepareCapturedType(type: SimpleKotlinType): SimpleKotlinType {
            val constructor = type.constructor

            // a captured type gets a new constructor built once from its unwrapped supertypes
            if (constructor is CapturedTypeConstructor) {
                val projection = constructor.projection
                // Only an IN projection supplies a lower bound; for other variances lowerType
                // stays null.
                val lowerType = (if (projection.projectionKind == Variance.IN_VARIANCE) projection else null)?.type?.unwrap()

                // Storing the result back on constructor means every NewCapturedType built later
                // from the same captured constructor shares one constructor and one supertype
                // list, taken at the first call.
                if (constructor.newTypeConstructor == null) {
                    val supertypes = constructor.supertypes.mapTo(ArrayList()) { it.unwrap() }
                    constructor.newTypeConstructor = NewCapturedTypeConstructor(projection, ArrayListSupplier(supertypes), null)
                }

                // Attributes and marked nullability are copied from the input type.
                return NewCapturedType(
                        TypeCheckMode.FOR_SUBTYPING,
                        constructor.newTypeConstructor!!,
                        lowerType,
                        type.attributes,
                        type.isMarkedNullable
                )
            }

            // a literal type becomes an intersection of its supertypes, nullable when the type is
            if (constructor is LiteralTypeConstructor) {
                val newTypes = constructor.supertypes.map {
                    val unwrappedSupertype = it.unwrap()
                    if (type.isMarkedNullable) TypeUtils.makeNullable(unwrappedSupertype) else unwrappedSupertype
                }
                // The LinkedHashSet drops duplicates and keeps first-seen order, e.g. supertypes
                // [A, B, A] give {A, B}.
                return IntersectionTypeConstructor(LinkedHashSet(newTypes)).createType()
            }

            // a nullable intersection makes each of its components nullable
            if (constructor is IntersectionTypeConstructor && type.isMarkedNullable) {
                var changed = false
                val newTypes = ArrayList<UnwrappedType>()
                for (intersected in constructor.intersectedTypes) {
                    newTypes.add(TypeUtils.makeNullable(intersected))
                    // changed becomes true as soon as there is one component, so only an
                    // intersection with no components keeps its original constructor.
                    changed = true
                }

                var newConstructor: IntersectionTypeConstructor? = null
                if (changed) {
                    val alternative = constructor.alternative
                    // The alternative, when present, is made nullable as well, so the new
                    // constructor's alternative matches its components.
                    val newAlternative = if (alternative != null) TypeUtils.makeNullable(alternative) else null

                    val created = IntersectionTypeConstructor(LinkedHashSet(newTypes))
                    created.alternative = newAlternative
                    newConstructor = created
                }

                return (newConstructor ?: constructor).createType()
            }

            // Any other simple type, including a non-nullable intersection, comes back as the same
            // object, which lets the reference check in prepareType reuse the original flexible
            // type.
            return type
        }
    }

    object Default : KotlinTypePreparator()
}
