/*
 * Supplies the refined supertypes of owner: it reads owner's lazy list, treating null as empty,
 * and returns a new list with each type refined by refiner.
 */
package app.storage

import kotlintypes.UnwrappedType

class LazySupertypesSupplier(val owner: NewCapturedTypeConstructor, val refiner: KotlinTypeRefiner) : kotlin.jvm.internal.Lambda<ArrayList<UnwrappedType>>(0), () -> ArrayList<UnwrappedType> {
  override fun invoke(): ArrayList<UnwrappedType> {
    val supers = owner.lazySupertypes.value ?: emptyList()

    val refinederows = supers.map { it.refine(refiner) }

    return ArrayList(refinederows)
  }
}
