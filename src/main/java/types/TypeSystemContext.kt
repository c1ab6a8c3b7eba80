/*
 * Declares the queries and builders a type checker uses over this package's marker interfaces.
 * Members read constructors, arguments, bounds, supertypes and nullability, and test kinds such as
 * captured, error, dynamic, integer literal and function types. Others build nullable, flexible or
 * captured variants. The interface extends TypeEqualityChecker, so every implementation must also
 * define areEqualTypes. Many return types come from outside this package, so results often feed
 * back into other members instead of being used directly.
 */
package types

import b00.a0_2
import b00.b1_2
import b00.i1_2
import b00.k1_2
import b00.m0_2
import b00.r_2
import b00.t1_2
import ly.a1_2
import oz.b_2

interface TypeSystemContext : TypeEqualityChecker {
    fun getClassTypeArguments(type: ClassLikeType): t1_2
    fun isDenotableType(type: SimpleType): Boolean
    fun isCapturedType(type: TypeBase): Boolean
    fun isAnnotatedMarker(type: TypeAnnotated): Boolean
    fun getTypeConstructorOf(type: TypeBase): m0_2
    fun getArgumentsOf(type: TypeBase): a0_2
    fun getTypeParameterOf(type: TypeMarker): a1_2
    fun getTypeOfArgument(argument: TypeArgument): t1_2
    fun getReturnTypeOf(type: TypeBase): t1_2
    fun isPrimitiveType(type: SimpleType): Boolean
    fun isNullableType(type: SimpleType): Boolean
    fun getSupertypes(type: SimpleType): Collection<TypeBase>
    fun getTypeArgumentAt(type: TypeAnnotated, index: Int): TypeParameter
    fun asClassLikeType(type: SimpleType): ClassLikeType
    fun isIntersectionType(type: TypeAnnotated): Boolean
    fun makeNullable(type: SimpleType): SimpleType
    fun isNotNullableMarker(type: TypeAnnotated): Boolean
    fun getStubTypeFor(type: StubType): m0_2
    fun isInlineClassType(type: ClassLikeType): Boolean
    fun isNothing(type: TypeAnnotated): Boolean
    fun lowerBoundOf(type: TypeBase): TypeBase
    fun areSameTypeConstructor(a: TypeAnnotated, b: TypeAnnotated): Boolean
    fun captureWithArguments(type: SimpleType, status: CaptureInfo): m0_2
    fun asFlexibleTypeOrSelf(type: SimpleType): TypeArgumentCollection
    fun getParameterCount(type: TypeBase): Int
    fun getClassifierOf(type: TypeBase): k1_2
    /**
     * Pairs with getArgumentListItem to walk a TypeArgumentCollection, such as TypeArgumentList,
     * by count and index.
     */
    fun getArgumentsCount(arguments: TypeArgumentCollection): Int
    fun asTypeProjection(argument: TypeArgument): TypeVariance
    fun getArgumentAt(type: SimpleType, index: Int): TypeArgument
    fun getConstructorOf(type: ClassLikeType): c00.j_2
    fun getUpperBoundOf(type: TypeBase): m0_2
    fun isStarProjection(argument: TypeArgument): Boolean
    fun isDynamicType(type: TypeBase): Boolean
    /**
     * The target nullability is an explicit parameter here, unlike makeNullable, which takes only
     * the type.
     */
    fun withNullability(type: SimpleType, nullable: Boolean): m0_2
    fun getTypeArgumentOf(type: TypeBase, index: Int): TypeArgument
    fun isTypeVariable(type: TypeAnnotated): Boolean
    fun getLowerBoundOrSelf(type: TypeBase): m0_2
    fun isDefinitelyNotNull(type: SimpleType): Boolean
    /**
     * Returns this package's TypeVariance; VarianceConverter maps the external u1_2 variance onto
     * the same enum.
     */
    fun getVarianceOf(parameter: TypeParameter): TypeVariance
    fun isError(type: SimpleType): Boolean
    fun toTypeArgumentsOf(arguments: a0_2): m0_2
    fun isTypeAliasClassifier(type: TypeAnnotated): Boolean
    fun asCapturedType(type: SimpleType): b1_2
    fun isIntegerLiteral(type: TypeBase): Boolean
    /**
     * The only member with no return value; it records a relation instead of answering a query.
     */
    fun recordSubtypeOwner(type: SimpleType, owner: TypeAnnotated)
    fun createFlexibleType(bounds: b_2): i1_2
    fun isInlineClassOrValue(type: SimpleType): Boolean
    fun getArgumentListItem(arguments: TypeArgumentCollection, index: Int): TypeArgument
    fun isCapturedStar(type: SimpleType): Boolean
    fun getTypeMetadata(type: SimpleType): r_2
    fun isAnyType(type: TypeAnnotated): Boolean
    fun isSubtypeOfWithin(parameter: TypeParameter, type: TypeAnnotated): Boolean
    fun asTypeSymbol(type: SimpleType): c00.c_2
    fun getArgumentSize(type: TypeAnnotated): Int
    /**
     * Takes an untyped ArrayList, so the compiler does not check what the parts contain.
     */
    fun createTypeFromParts(parts: ArrayList<*>): t1_2
    fun asCapturedTypeOf(type: TypeBase): b1_2
    fun getSupertypesOf(type: TypeAnnotated): Collection<TypeBase>
    fun isMarkedNullable(type: SimpleType): Boolean
    fun getArgumentsOfAttributes(arguments: a0_2): m0_2
    fun isFunctionType(type: TypeBase): Boolean
    fun getTypeConstructor(type: ClassLikeType): CaptureInfo
    fun isClassTypeWithStars(type: ClassLikeType): Boolean
}
