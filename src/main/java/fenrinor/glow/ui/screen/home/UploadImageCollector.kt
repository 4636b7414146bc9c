/*
 * Prepares a cache file for a camera photo and asks the UI to open the camera on it. The temp file
 * is stored in state before its content URI is made, and both are kept so later steps can read
 * them.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax
import androidx.core.content.FileProvider

import fenrinor.glow.R

import java.io.File


class UploadImageCollector(private val event: HomeEvent) {
    suspend operator fun Syntax<HomeState, HomeAction>.invoke() {
        val context = (event as HomeEvent.OnCameraLaunch).context
        val uploadFilePath = context.cacheDir.toString() + "/upload_image"
        if (!File(uploadFilePath).exists()) {
            File(uploadFilePath).mkdir()
        }
        val tempFile = File.createTempFile(
            "temp_",
            ".png",
            File(uploadFilePath)
        )
        reduce {
            state.copy(
                tempFile = tempFile
            )
        }
        try {
            // The authority is the package name; on any exception the file is deleted and an error
            // dialog replaces the upload.
            val uri = FileProvider.getUriForFile(context, context.packageName, tempFile)
            reduce {
                state.copy(
                    cameraUri = uri
                )
            }

            postSideEffect(HomeAction.OpenCamera(uri))
        } catch (e: Exception) {
            tempFile.delete()

            reduce {
                state.copy(
                    showErrorDialog = true,
                    errorDialogMessage = R.string.error_cannot_upload_image,
                    tempFile = File("")
                )
            }
        }
    }
}
