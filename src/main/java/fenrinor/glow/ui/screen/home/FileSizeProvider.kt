package fenrinor.glow.ui.screen.home

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** The size in bytes of the file behind a content uri (its provider's OpenableColumns.SIZE). */
class FileSizeProvider {
    lateinit var context: Context
    lateinit var uri: Uri

    /**
     * Set context and uri before calling. A null cursor or an empty result gives 0.
     */
    fun size(): Long = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
        ?.use { if (it.moveToFirst()) it.getLong(0) else 0L } ?: 0L
}
