// Stand-ins for R8's names of Gson's JsonObject and JsonArray: the real classes.
package com.google.gson

typealias l_2 = JsonObject
typealias g_2 = JsonArray
