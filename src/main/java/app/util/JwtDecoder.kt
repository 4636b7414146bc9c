/*
 * Reads a JWT's payload, the second dot-separated part, from URL-safe Base64 and parses it into a
 * Gson JsonObject without checking the signature.
 */
package app.util

import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.Base64

object JwtDecoder {
    fun decodePayload(token: String): JsonObject {
        val parts = token.split(".")
        // java.util.Base64 needs API 26, so older devices use Android's decoder.
        val payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String(Base64.getUrlDecoder().decode(parts[1]))
        } else {
            String(android.util.Base64.decode(parts[1], android.util.Base64.URL_SAFE))
        }

        return Gson().fromJson(
            payload,
            object : TypeToken<JsonObject>() {}.type
        )
    }
}
