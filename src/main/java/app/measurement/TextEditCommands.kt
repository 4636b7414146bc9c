/*
 * Reuses two untyped fields, target and source, for four unrelated jobs, so each method casts them
 * to what it needs. One job applies edit-command batches to an EditBuffer and produces a new
 * TextLayoutResult. Another handles a failed trigger registration on a MeasurementFrontend. The
 * others forward apply2 to an Invokable and find whitespace-aware boundaries in a CharSequence
 * through a TextSegmenter. applyEditCommands is the only method that writes target after
 * construction, replacing the previous layout result so the next batch compares against the new
 * one.
 */
package app.measurement

import android.util.SparseArray

import app.runnables.ItemFormatter
import boundaries.TextBoundaryFinder
import boundaries.TextSegmenter
import collections.CollectionUtils
import editing.EditorSession
import editing.TextEditor
import edits.EditBuffer
import edits.EditCommand
import edits.TextLayoutResult
import functions.Invokable
import futures.PendingOperation
import text.AnnotatedText
import text.TextRange

class TextEditCommands : TextBoundaryFinder, TextEditor {

    @JvmField
    var target: Any? = null

    @JvmField
    var source: Any? = null

    constructor(operation: PendingOperation, target: Any?) {
        this.target = target
        this.source = operation
    }

    constructor(target: Any?, source: Any?) {
        this.target = target
        this.source = source
    }

    constructor()

    /**
     * Here target must be an Invokable; the session and value are passed straight through to it.
     */
    override fun apply2(session: EditorSession, value: Any?): Any? {
        return (target as Invokable<Any?, Any?, Any?>).invoke(session, value)
    }

    /**
     * source must be the EditBuffer the commands change, and target must be the last
     * TextLayoutResult, whose selection decides the direction of the new one.
     */
    fun applyEditCommands(editCommands: List<*>): TextLayoutResult {
        var selectionRange: TextRange? = null
        var currentCommand: EditCommand? = null
        try {
            val size = editCommands.size
            currentCommand = null
            // Commands are applied in list order, and currentCommand tracks the one being applied
            // so the error report can point at it.
            for (i in 0 until size) {
                currentCommand = editCommands[i] as EditCommand
                currentCommand.applyTo(source as EditBuffer)
            }
        } catch (exception: Exception) {
            // Any failure is rethrown as a RuntimeException with the original exception as its
            // cause. The message carries the buffer length, composition and selection plus the
            // joined command list. Changes made to the buffer before the failure are kept.
            val builder = StringBuilder()
            builder.append(
                "Error while applying EditCommand batch to buffer" +
                    " (length=${(source as EditBuffer).text.length()}," +
                    " composition=${(source as EditBuffer).composition()}," +
                    " selection=${TextRange.format(kotlin.jvm.internal.B_2.c((source as EditBuffer).selectionStart, (source as EditBuffer).selectionEnd))}):"
            )
            builder.appendLine()
            CollectionUtils.joinTo(editCommands, builder, ItemFormatter(currentCommand, 5, this), 60)
            val message = builder.toString()
            throw RuntimeException(message, exception)
        }
        // Text and composition are read only after every command has run, so they reflect the
        // whole batch.
        val newText = AnnotatedText(6, (source as EditBuffer).text.toString(), null)
        val cursor = kotlin.jvm.internal.B_2.c((source as EditBuffer).selectionStart, (source as EditBuffer).selectionEnd)
        val cursorRange = TextRange(cursor)
        // The cursor range is reused only when the previous selection is not reversed; otherwise
        // the selection is rebuilt from end to start, so it stays reversed.
        if (!TextRange.isReversed((target as TextLayoutResult).selection)) {
            selectionRange = cursorRange
        }
        val selection = selectionRange?.value
            ?: kotlin.jvm.internal.B_2.c(TextRange.end(cursor), TextRange.start(cursor))
        val newComposition = (source as EditBuffer).composition()
        val newTextLayoutResult = TextLayoutResult(newText, selection, newComposition)
        // Storing the result makes it the reference for the reversed-selection check on the next
        // call.
        target = newTextLayoutResult
        return newTextLayoutResult
    }

    /**
     * source must be the MeasurementFrontend and target the PendingRegistration that failed. Any
     * pending retry is cancelled and the registering flag is cleared before the failure is sorted.
     */
    fun onRegisterFailure(throwable: Throwable) {
        val frontend = source as MeasurementFrontend
        frontend.cancelRetry()
        frontend.isRegistering = false
        val appConfig = frontend.config as AppConfig
        // With retry handling off, the state is persisted and the failure logged, and the
        // registration is not queued again.
        if (!appConfig.flags.isEnabled(null, FeatureFlag.TRIGGER_RETRY_HANDLING)) {
            frontend.persist()
            frontend.logger().warnings.warn(throwable, "registerTriggerAsync failed with throwable")
            return
        }
        // 1 = retriable, 2 = retry later with backoff, 3 = drop the trigger
        val failureType: Int
        // Without classification, every failure is treated as type 2. isBackgroundFailure is
        // cleared only on the classification path.
        if (appConfig.flags.isEnabled(null, FeatureFlag.TRIGGER_FAILURE_CLASSIFICATION)) {
            val message = throwable.message
            frontend.isBackgroundFailure = false
            if (message != null) {
                // A null message gives type 2 even for an IllegalStateException. Example:
                // IllegalStateException("Background start not allowed") is type 1 and sets
                // isBackgroundFailure, while a SecurityException ending in READ_DEVICE_CONFIG
                // falls to type 2.
                if (throwable is IllegalStateException ||
                    message.contains("garbage collected") ||
                    throwable.javaClass.simpleName == "ServiceUnavailableException"
                ) {
                    if (message.contains("Background")) {
                        frontend.isBackgroundFailure = true
                    }
                    failureType = 1
                } else if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    failureType = 3
                } else {
                    failureType = 2
                }
            } else {
                failureType = 2
            }
        } else {
            failureType = 2
        }
        val registrationHolder = target as PendingRegistration
        when (failureType) {
            1 -> {
                frontend.logger().errors.warnTwo(
                    MeasurementLogger.wrap(appConfig.owner().id()),
                    MeasurementLogger.wrap(throwable.toString()),
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                )
                // Type 1 queues the registration again and resets the delay, but it schedules no
                // retry itself.
                frontend.delaySeconds = 1
                frontend.pendingRegistrations().add(registrationHolder)
            }
            2 -> {
                frontend.pendingRegistrations().add(registrationHolder)
                // The delay doubles after each scheduled retry, so retries run at 1, 2, 4, 8, 16
                // and 32 seconds. The next failure sees 64, resets the delay to 1 and schedules
                // nothing, but still keeps the registration queued.
                if (frontend.delaySeconds > 32) {
                    frontend.delaySeconds = 1
                    frontend.logger().errors.warnTwo(
                        MeasurementLogger.wrap(appConfig.owner().id()),
                        MeasurementLogger.wrap(throwable.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable"
                    )
                    return
                }
                frontend.logger().errors.warnThree(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    MeasurementLogger.wrap(appConfig.owner().id()),
                    MeasurementLogger.wrap(frontend.delaySeconds.toString()),
                    MeasurementLogger.wrap(throwable.toString())
                )
                val delaySeconds = frontend.delaySeconds
                // The retry task is created once and then reused for later schedules.
                if (frontend.retryTask == null) {
                    frontend.retryTask = RetryTask(frontend, appConfig)
                }
                frontend.retryTask!!.schedule((delaySeconds * 1000).toLong())
                frontend.delaySeconds = frontend.delaySeconds shl 1
            }
            3 -> {
                frontend.logger().warnings.warnTwo(
                    MeasurementLogger.wrap(appConfig.owner().id()),
                    throwable,
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable"
                )
                // Type 3 does not queue the registration again. It records the registration's id
                // with its timestamp in the saved trigger times, resets the delay and persists.
                val pendingData: SparseArray<Long> = frontend.store().readTriggerTimes()
                val timestamp = registrationHolder.timestamp
                pendingData.put(registrationHolder.id, timestamp)
                frontend.store().save(pendingData)
                frontend.delaySeconds = 1
                frontend.persist()
            }
        }
    }

    /**
     * source must be the TextSegmenter over the text held in target. This steps back one boundary
     * at a time until the character starting at the boundary is not whitespace; -1 means there is
     * no earlier boundary.
     */
    override fun previousNonWhitespace(index: Int): Int {
        var current = index
        while (true) {
            val preceding = (source as TextSegmenter).let { it.seek(current); it.iterator.preceding(current) }
            if (preceding == -1) return -1
            current = preceding
            if (!(target as CharSequence)[current].isWhitespace()) return current
        }
    }

    /**
     * Tests the character just before each following boundary, so it returns the first boundary
     * that ends a non-whitespace run, or -1.
     */
    override fun endOfNextWord(index: Int): Int {
        var current = index
        while (true) {
            val following = (source as TextSegmenter).let { it.seek(current); it.iterator.following(current) }
            if (following == -1) return -1
            current = following
            if (!(target as CharSequence)[current - 1].isWhitespace()) return current
        }
    }

    override fun nextNonWhitespace(index: Int): Int {
        var current = index
        while (true) {
            val following = (source as TextSegmenter).let { it.seek(current); it.iterator.following(current) }
            if (following == -1) return -1
            current = following
            // A boundary at the end of the text has no character after it, so reaching it returns
            // -1 instead of reading past the end.
            if (current == (target as CharSequence).length) return -1
            if (!(target as CharSequence)[current].isWhitespace()) return current
        }
    }

    override fun previousNonWhitespaceOrStart(index: Int): Int {
        var current = index
        while (true) {
            val preceding = (source as TextSegmenter).let { it.seek(current); it.iterator.preceding(current) }
            // Stopping at boundary 0 keeps current - 1 from going negative. Like endOfNextWord,
            // this tests the character before the boundary.
            if (preceding == -1 || preceding == 0) return -1
            current = preceding
            if (!(target as CharSequence)[current - 1].isWhitespace()) return current
        }
    }
}
