/*
 * Carries one of two kinds of request in shared untyped fields, with kind telling them apart. Kind
 * 0 holds a NetworkClient owner, a url and a RequestState, and it forwards failures to that owner.
 * Kind 1 holds a Uri, an action string and a mime type, and it only formats them in toString.
 */
package app.measurement

import android.net.Uri

import java.io.IOException

class DeepLinkRequest : FailureListener {

    @JvmField
    val kind: Int

    @JvmField
    val url: String?

    @JvmField
    val callback: Any?

    @JvmField
    val owner: Any?

    constructor(owner: NetworkClient, url: String?, callback: RequestState) {
        this.kind = 0
        this.url = url
        this.callback = callback
        this.owner = owner
    }

    constructor(callback: Uri?, url: String?, owner: String?) {
        this.kind = 1
        this.callback = callback
        this.url = url
        this.owner = owner
    }

    /**
     * Works only for kind 0, because owner and callback are cast to the types that constructor
     * stored; the unused and headers arguments are ignored.
     */
    override fun onFailure(
        unused: String?,
        status: Int,
        exception: IOException?,
        responseBody: ByteArray?,
        headers: MutableMap<String, MutableList<String>>?
    ) {
        (owner as NetworkClient).handleFailure(url, status, exception, responseBody, callback as RequestState)
    }

    override fun toString(): String {
        // Any kind other than 1 falls back to the default Object text. For kind 1, each null part
        // is left out, so a Uri with no action or mime type prints only " uri=..." inside the
        // braces.
        return when (kind) {
            1 -> {
                val sb = StringBuilder("NavDeepLinkRequest{")
                if (callback != null) {
                    sb.append(" uri=")
                    sb.append((callback as Uri).toString())
                }
                if (url != null) {
                    sb.append(" action=")
                    sb.append(url)
                }
                if (owner != null) {
                    sb.append(" mimetype=")
                    sb.append(owner as String)
                }
                sb.append(" }")
                sb.toString()
            }
            else -> super.toString()
        }
    }
}
