/*
 * A zero-argument function that returns the very list it was given on every call.
 */
package app.storage

import kotlintypes.UnwrappedType

class ArrayListSupplier(val list: ArrayList<UnwrappedType>) : kotlin.jvm.internal.Lambda<ArrayList<UnwrappedType>>(0), () -> ArrayList<UnwrappedType> {
  override fun invoke(): ArrayList<UnwrappedType> {
    return list
  }
}
