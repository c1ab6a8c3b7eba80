/*
 * Declares a throwable that carries only a message. It is an Error, not an Exception, so Exception
 * handlers skip it.
 */
package app.plp.data

class CatApiErrorTwo(message: String) : Error(message)
