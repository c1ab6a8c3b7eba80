/*
 * Abstract refinement hooks on top of x_2; the V override simply delegates to asSimpleType.
 * Default changes nothing: its three refine methods are empty, and getSupertypes2 returns the
 * supertypes of the class's type constructor as they are.
 */
package app.storage

import androidx.work.x_2
import annotations.AnnotationRef
import descriptors.ClassDescriptor
import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import kotlintypes.KotlinType
import types.KotlinTypeMarker

abstract class KotlinTypeRefiner : x_2() {
    abstract fun refineAnnotations(annotation: AnnotationRef)

    override fun V(type: KotlinTypeMarker): KotlinType {
        return asSimpleType(type)
    }

    abstract fun refineTypeAliases(typeAlias: TypeAliasDescriptor)

    abstract fun refineTypeParameters(typeParameter: TypeParameterDescriptor)

    abstract fun getSupertypes2(classDescriptor: ClassDescriptor): Collection<KotlinType>

    abstract fun asSimpleType(type: KotlinTypeMarker): KotlinType

    object Default : KotlinTypeRefiner() {
        override fun getSupertypes2(classDescriptor: ClassDescriptor): Collection<KotlinType> {
            return classDescriptor.typeConstructor.supertypes
        }

        override fun refineAnnotations(annotation: AnnotationRef) {
        }

        override fun refineTypeAliases(typeAlias: TypeAliasDescriptor) {
        }

        override fun refineTypeParameters(typeParameter: TypeParameterDescriptor) {
        }

        override fun asSimpleType(type: KotlinTypeMarker): KotlinType {
            // This is only a cast, with no conversion; any marker that is not a KotlinType throws
            // ClassCastException.
            return type as KotlinType
        }
    }
}
