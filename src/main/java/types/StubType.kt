/*
 * SimpleType subtype without members; getStubTypeFor in TypeSystemContext accepts it.
 */
package types

interface StubType : SimpleType
