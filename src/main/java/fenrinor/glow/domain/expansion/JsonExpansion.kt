/*
 * Serializes a value to JSON with a new default Gson; null becomes "null".
 */
package fenrinor.glow.domain.expansion

import com.google.gson.Gson

fun toJsonString(value: Any?): String = Gson().toJson(value)
