package fenrinor.glow.ui.screen.home

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/** The type of a web-bridge message: a JSON object. */
class MapTypeToken : TypeToken<JsonObject>()
