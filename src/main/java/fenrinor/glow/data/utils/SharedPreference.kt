package fenrinor.glow.data.utils

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The app's preference file; each value is a string that reads as "" until it is set. */
class SharedPreference(context: Context) {
    /**
     * NAME is the file name, so changing it starts again from empty; MODE_PRIVATE keeps the file
     * to this app.
     */
    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun string(key: String) = object : ReadWriteProperty<Any?, String> {
        // A missing key and a stored null both read as "".
        override fun getValue(thisRef: Any?, property: KProperty<*>): String = preferences.getString(key, "") ?: ""

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            // apply writes to disk in the background, but a read right after already sees the new
            // value in memory.
            preferences.edit().putString(key, value).apply()
        }
    }

    companion object {
        const val NAME = "glow_preferences"
    }
}
