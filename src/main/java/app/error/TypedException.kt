/*
 * Abstract exception base that passes its nullable String message straight to Exception.
 */
package app.error

abstract class TypedException(
    type: String,
    message: String?
) : Exception(message)
