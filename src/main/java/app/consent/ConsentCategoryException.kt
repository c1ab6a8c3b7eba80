package app.consent

/**
 * Exception thrown when a required consent category is not allowed.
 *
 * @param category The consent category that was not allowed.
 */
class ConsentCategoryException(category: ConsentCategory) : Exception()
