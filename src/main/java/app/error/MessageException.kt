/*
 * Abstract exception base that turns a nullable CharSequence message into Exception's message.
 */
package app.error

abstract class MessageException(
    message: CharSequence?,
    type: String
) : Exception(message?.toString())
