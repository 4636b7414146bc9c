/*
 * The rules are ordered so that Backend is set up before the Compose rule launches MainActivity.
 * start waits until the activity's content holds a ComposeView or a dialog is open. It then
 * collects the texts of whichever is in front: the dialog's view tree, or else the Compose
 * semantics tree. The screenshot is copied from the window with PixelCopy and written as a PNG.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import backend.Backend
import backend.idleUntil
import fenrinor.glow.ui.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start (the README's start command, not a test): the backend stand-in, then
 * MainApplication and MainActivity as the launcher starts them, under Robolectric with native
 * graphics. When the splash has ended it prints the texts on screen and saves a screenshot to
 * target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule(order = 0)
    val backend = Backend()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val activity = compose.activity
        // Polls until the first child of the content view is a ComposeView or a dialog has
        // appeared; the !! throws if the content view is missing.
        idleUntil { activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is ComposeView || ShadowDialog.getLatestDialog() != null }
        // Lets pending composition and layout settle before the tree is read.
        compose.waitForIdle()
        val dialog = ShadowDialog.getLatestDialog()
        // A dialog takes precedence over the Compose content. The unmerged tree keeps each Text
        // node separate rather than folding it into a parent's semantics.
        val texts = if (dialog != null) viewTexts(dialog.window!!.decorView) else composeTexts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("== on screen:")
        texts.forEach { println("  $it") }
        println("== screenshot: " + screenshot(activity).absolutePath)
    }

    /**
     * Depth-first: a node's Text entries come first, then its editable text, then its children's
     * texts, so the list follows tree order.
     */
    private fun composeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            node.children.flatMap { composeTexts(it) }

    /**
     * Only TextViews give text. Groups recurse over their children in index order, and any other
     * view gives nothing.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(activity: Activity): File {
        val decor = activity.window.decorView
        // The bitmap matches the decor view's size, so the whole window is captured; a zero width
        // or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        // -1 marks that no result has arrived yet; the listener replaces it with PixelCopy's
        // result code.
        var result = -1
        // result changes only when the main looper runs the listener, which the idleUntil below
        // waits for.
        compose.runOnUiThread { PixelCopy.request(activity.window, bitmap, { result = it }, Handler(Looper.getMainLooper())) }
        idleUntil { result != -1 }
        check(result == PixelCopy.SUCCESS) { "PixelCopy failed: $result" }
        // The path is relative to the working directory of the test run.
        return File("target/start-screenshot.png").also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
