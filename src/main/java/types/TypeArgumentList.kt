/*
 * Pre-sized ArrayList of TypeArgument that also serves as a TypeArgumentCollection.
 */
package types

class TypeArgumentList(capacity: Int) : ArrayList<TypeArgument>(capacity), TypeArgumentCollection
