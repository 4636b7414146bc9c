/*
 * Turns a picked image URI into Base64 PNG text and hands it to the web page through the view
 * model. run picks a downsampling factor from the size, reads the EXIF orientation, decodes,
 * rotates, compresses and encodes. On success it issues ImageBase64Sender and then
 * DeleteImageFileOnSuccess; any exception instead issues DeleteImageFileOnError, so the temporary
 * file is deleted on either path.
 */
package fenrinor.glow.ui.screen.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream

class ImageUploadJob(private val context: Context, private val uri: Uri, private val viewModel: HomeViewModel) {

    suspend fun run() {
        try {
            val sizeProvider = FileSizeProvider()
            sizeProvider.context = context
            sizeProvider.uri = uri
            val size = sizeProvider.size()
            // Larger files are decoded at a reduced resolution
            val options = BitmapFactory.Options()
            // Example: a size of 3,000,000 exceeds 1024*1024 but not 1024*1024*5, so inSampleSize
            // is 4 and each dimension is decoded at about a quarter.
            options.inSampleSize = when {
                size > (1024 * 1024 * 5) -> 8
                size > (1024 * 1024) -> 4
                size > (1024 * 512) -> 2
                else -> 1
            }
            // This stream serves only the EXIF read and is closed by use, so decoding opens a
            // second stream from the start.
            val data = context.contentResolver.openInputStream(uri)
                ?: throw Exception("Error :: [val data = event.context.contentResolver.openInputStream(event.uri)]")
            // Rotate the decoded image according to its EXIF orientation
            val orientation = data.use { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }
            val matrix = Matrix()
            // Any other orientation value, mirrored ones included, leaves the identity matrix and
            // the image unrotated.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(270f)
            }
            val stream = context.contentResolver.openInputStream(uri)
            val bitmap = stream.use { BitmapFactory.decodeStream(it, null, options) }
                ?: throw Exception("Error :: [val bitmap = BitmapFactory.decodeStream(data, null, options)]")
            // For 90 or 270 degrees the output's width and height are swapped; true turns on
            // filtering.
            val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val byteArray = ByteArrayOutputStream().also {
                // PNG is lossless, so the quality value 100 has no effect.
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray()
            // NO_WRAP keeps the text on one line, which the double-quoted JavaScript literal in
            // ImageBase64Sender needs.
            val encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP)
            viewModel.intent(true, ImageBase64Sender(base64 = encoded))
            viewModel.intent(true, DeleteImageFileOnSuccess())
        } catch (ex: Exception) {
            // Every failure lands here, including the explicit throws for a missing stream or an
            // undecodable image.
            ex.printStackTrace()
            viewModel.intent(true, DeleteImageFileOnError())
        }
    }

}
