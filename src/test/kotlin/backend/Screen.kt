package backend

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import fenrinor.glow.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import kotlin.math.abs

/**
 * The app as its user meets it, on the app's own dispatchers: MainActivity started as the launcher
 * starts it, and the Compose content of every window (the activity, dialogs, sheets) read and used
 * through its semantics, as accessibility services do.
 */
object Screen {
    /**
     * Launches MainActivity and runs it until the splash ends or a dialog stops it. Choreographer
     * frames wait for the clock here: Robolectric otherwise advances it on each frame, and the
     * splash animation, which replays behind the update dialog, would never let the looper go idle.
     */
    fun launch(): MainActivity {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ends when the content's first child is a ComposeView or any dialog is showing.
        idleUntil {
            activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is ComposeView ||
                ShadowDialog.getLatestDialog() != null
        }
        return activity
    }

    /**
     * A Compose root is returned as is; its inner views are not searched further.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    /**
     * Unmerged nodes keep a label separate from its clickable parent, which click then finds by
     * walking up.
     */
    private fun nodes() = WindowManagerGlobal.getInstance().windowViews.flatMap { roots(it) }
        .flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Typed field contents count as text too, so values just typed can be found.
     */
    private fun SemanticsNode.texts() = (config.getOrNull(SemanticsProperties.Text) ?: emptyList()).map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /**
     * Matches a whole text exactly; a substring does not count.
     */
    fun shows(text: String) = nodes().any { text in it.texts() }


    /** Waits until [text] shows, then clicks the nearest clickable node that holds it. */
    fun click(text: String) {
        waitFor { shows(text) }
        var node: SemanticsNode? = nodes().first { text in it.texts() }
        // If no ancestor has OnClick, node ends as null and the !! below throws.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Types [text] into the [index]th text field on screen (from the end when negative), taking a
     * user's 200 ms: a view model takes the text in on its own dispatcher, and a click at once
     * could overtake it.
     */
    fun type(index: Int, text: String) {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        // A negative index counts from the end: with 3 fields, -1 selects index 2.
        fields[if (index < 0) fields.size + index else index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        val typed = System.nanoTime()
        // 200 ms of real time, not looper time.
        idleUntil { System.nanoTime() - typed > 200_000_000 }
    }

    fun waitFor(condition: () -> Boolean) = idleUntil(done = condition)

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /** Clicks the icon described as [description], as a screen reader does. */
    fun clickDescribed(description: String) {
        fun SemanticsNode.described() = description in (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
        waitFor { nodes().any { it.described() } }
        // Unlike click, only the described node itself must carry OnClick; no parent is searched.
        nodes().first { it.described() && SemanticsActions.OnClick in it.config }.click()
    }

    /**
     * Clicks the tap target on [text]'s line nearest to its start, such as the box of a checkbox
     * whose label is not one; lines scrolled out of the window count too.
     */
    fun clickBeside(text: String) {
        waitFor { shows(text) }
        val label = nodes().first { text in it.texts() }
        // A target counts when its vertical middle lies within the label's line: for a label at y
        // 100 and 40 high, middles 100..140.
        nodes().filter { SemanticsActions.OnClick in it.config && it.middle() in label.top()..label.top() + label.size.height }
            .minBy { abs(it.positionInRoot.x - label.positionInRoot.x) }.click()
    }

    /** Clicks the [index]th tap target, from the start, on the first line below [text], such as an icon with no text. */
    fun clickBelow(text: String, index: Int) {
        waitFor { shows(text) }
        val label = nodes().first { text in it.texts() }
        val below = nodes().filter { SemanticsActions.OnClick in it.config && it.top() > label.top() }
        // Only the topmost row below the label, left to right; an index past that row throws.
        below.filter { it.top() == below.minOf { node -> node.top() } }.sortedBy { it.positionInRoot.x }[index].click()
    }

    private fun SemanticsNode.top() = positionInRoot.y

    private fun SemanticsNode.middle() = top() + size.height / 2

    /** The colour [text] is drawn in, as its text layout gives it. */
    fun colorOf(text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        nodes().first { text in it.texts() }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // single() throws unless exactly one layout was returned.
        return layouts.single().layoutInput.style.color
    }
}
