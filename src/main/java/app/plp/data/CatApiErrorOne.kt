/*
 * Declares a throwable that carries only a message. It extends Error, so catching Exception misses
 * it.
 */
package app.plp.data

class CatApiErrorOne(message: String) : Error(message)
