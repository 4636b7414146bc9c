// Stand-ins for R8's names of Gson's JsonObject and JsonArray: the real classes, with the
// members R8 renamed as extensions (JsonObject.r = get; JsonElement.l = asString, f = asInt;
// Gson.c = fromJson of a tree).
package com.google.gson

typealias l_2 = JsonObject
typealias g_2 = JsonArray

fun JsonObject.r(key: String): JsonElement? = get(key)
fun JsonElement.l(): String = asString
fun JsonElement.f(): Int = asInt
fun Gson.c(json: JsonElement, type: java.lang.reflect.Type): Any? = fromJson(json, type)
