/*
 * A two-slot holder whose meaning depends on which constructor filled it. Each constructor stores
 * a pair in first and second, and each method casts those slots back to the types one constructor
 * stored, so calling a method on an instance built another way fails with a ClassCastException.
 * The pairs cover a file channel with its lock, resources with a package name, an EditText with an
 * emoji helper, a layout node with its measure policy state, gradient colors with stops, and
 * several container pairs. acquireFileLock builds the lock pair and releaseLock frees it, while
 * loadFromAttributes reads a styled flag and hands it to setEnabled.
 */
package app.input.touch

import android.content.Context
import android.content.res.Resources
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

import androidx.emoji2.text.EmojiCompat

import appcompat.Styleables

import collection.MutableVector

import com.google.android.gms.internal.measurement.K_2
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.p_2

import common.Preconditions

import emoji.EmojiEditTextHelper
import emoji.EmojiInputConnection
import emoji.EmojiKeyListener
import emoji.EmojiTextWatcher

import layout.MeasurePolicy

import node.LayoutNode

import pools.SizedPool

import runtime.MutableState
import runtime.StructuralEqualityPolicy

import sets.ObjectSet

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

import kotlin.jvm.internal.k_2

class CrossProcessLock : K_2 {
  @JvmField val first: Any?
  @JvmField val second: Any?

  constructor(first: Any?, second: Any?) {
    this.first = first
    this.second = second
  }

  /**
   * Stores the resources and the package name that owns a fixed resource id, which getString later
   * uses to look strings up by name.
   */
  constructor(context: Context) {
    Preconditions.checkNotNull(context)
    val resources = context.resources
    first = resources
    second = resources.getResourcePackageName(2131820650)
  }

  /**
   * Chooses a pair of empty containers by kind: 6 gives two linked hash maps, 7 gives a pool sized
   * 24 with an object set, and any other value gives a vector of 16 null references with a
   * reference queue.
   */
  constructor(kind: Int) {
    when (kind) {
      6 -> {
        first = LinkedHashMap<Any?, Any?>()
        second = LinkedHashMap<Any?, Any?>()
      }
      7 -> {
        first = SizedPool(24)
        second = ObjectSet<Any?>()
      }
      else -> {
        first = MutableVector(arrayOfNulls<Reference<*>>(16))
        second = ReferenceQueue<Any>()
      }
    }
  }

  constructor(layoutNode: LayoutNode, measurePolicy: MeasurePolicy) {
    first = layoutNode
    // Keeps the policy in snapshot state with structural equality, so getMeasurePolicy always
    // reads the current value and an equal replacement is not treated as a change.
    second = SnapshotStates.mutableStateOf(measurePolicy, StructuralEqualityPolicy.INSTANCE)
  }

  constructor(editText: EditText) {
    first = editText
    second = EmojiEditTextHelper(editText)
  }

  /**
   * Both lists are indexed up to the size of colors, so stops needs at least that many entries,
   * and each element must be an Int or a Float or its cast fails.
   */
  constructor(colors: ArrayList<*>, stops: ArrayList<*>) {
    val size = colors.size
    val colorArray = IntArray(size)
    val stopArray = FloatArray(size)
    first = colorArray
    second = stopArray
    for (i in 0 until size) {
      colorArray[i] = colors[i] as Int
      stopArray[i] = stops[i] as Float
    }
  }

  /**
   * Two-color gradient with stops at the ends, startColor at 0.0 and endColor at 1.0.
   */
  constructor(startColor: Int, endColor: Int) {
    first = intArrayOf(startColor, endColor)
    second = floatArrayOf(0.0f, 1.0f)
  }

  /**
   * Three-color gradient, with the center color at 0.5.
   */
  constructor(startColor: Int, centerColor: Int, endColor: Int) {
    first = intArrayOf(startColor, centerColor, endColor)
    second = floatArrayOf(0.0f, 0.5f, 1.0f)
  }

  /**
   * Gets a new value from the object in first through d, sets p on it under the key held in
   * second, and returns that value.
   */
  override fun b(p: p_2): b2_2 {
    val copy = (first as b2_2).d()
    copy.e(second as String, p)
    return copy
  }

  /**
   * Wraps any other listener for emoji handling, while null, number listeners and listeners that
   * are already wrapped come back unchanged, so wrapping never nests.
   */
  fun getKeyListener(listener: KeyListener?): KeyListener? {
    if (listener is NumberKeyListener || listener is EmojiKeyListener || listener == null) {
      return listener
    }
    return EmojiKeyListener(listener)
  }

  fun getMeasurePolicy(): MeasurePolicy = (second as MutableState<*>).value as MeasurePolicy

  fun getString(name: String): String? {
    val packageName = second as String
    val resources = first as Resources
    val identifier = resources.getIdentifier(name, "string", packageName)
    // getIdentifier yields 0 when no string with that name exists in the stored package.
    if (identifier == 0) {
      return null
    }
    return resources.getString(identifier)
  }

  fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
    // A missing attribute counts as enabled, and the typed array is recycled in finally even if
    // reading it throws.
    val array = (first as EditText).context.obtainStyledAttributes(attrs, Styleables.TextView, defStyleAttr, 0)
    val enabled = try {
      if (array.hasValue(14)) array.getBoolean(14, true) else true
    } finally {
      array.recycle()
    }
    setEnabled(enabled)
  }

  /**
   * Returns null for a null connection and returns an existing emoji connection as is; otherwise
   * it wraps the connection around the helper's edit text.
   */
  fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo?): EmojiInputConnection? {
    val helper = second as EmojiEditTextHelper
    if (connection == null) {
      return null
    }
    val impl = helper.impl
    if (connection is EmojiInputConnection) {
      return connection
    }
    return EmojiInputConnection(impl.editText, connection, info)
  }

  /**
   * Releases the lock before closing its channel; if release throws, the close is skipped and the
   * IOException is only logged.
   */
  fun releaseLock() {
    try {
      (second as FileLock).release()
      (first as FileChannel).close()
    } catch (e: IOException) {
      Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
    }
  }

  /**
   * Does nothing when the state already matches. Otherwise it removes any pending init callback
   * from EmojiCompat under its write lock, stores the new state and, when enabling, reprocesses
   * the current text with the present load state.
   */
  fun setEnabled(enabled: Boolean) {
    val watcher = (second as EmojiEditTextHelper).impl.textWatcher
    if (watcher.enabled != enabled) {
      if (watcher.initCallback != null) {
        val emojiCompat = EmojiCompat.get()
        val callback = watcher.initCallback
        k_2.l(callback, "initCallback cannot be null")
        val lock = emojiCompat.a
        lock.writeLock().lock()
        try {
          emojiCompat.b.remove(callback)
        } finally {
          lock.writeLock().unlock()
        }
      }
      watcher.enabled = enabled
      if (enabled) {
        val loadState = EmojiCompat.get().b()
        EmojiTextWatcher.processText(watcher.editText, loadState)
      }
    }
  }

  companion object {
    @JvmStatic
    fun acquireFileLock(applicationContext: Context): CrossProcessLock? {
      var fileLock: java.nio.channels.FileLock? = null
      var fileChannel: java.nio.channels.FileChannel? = null
      return try {
        // Opens or creates generatefid.lock in the app files directory; lock() blocks until the
        // exclusive lock is granted, so one holder at a time gets past this line.
        val randomAccessFile = java.io.RandomAccessFile(File(applicationContext.filesDir, "generatefid.lock"), "rw")
        fileChannel = randomAccessFile.getChannel()
        fileLock = fileChannel.lock()
        CrossProcessLock(fileChannel, fileLock)
      } catch (th: Throwable) {
        // Only IO failures, Errors and overlapping locks within this JVM are absorbed; anything
        // else propagates.
        if (th !is IOException && th !is Error && th !is OverlappingFileLockException) {
          throw th
        }
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th)
        // Frees whatever was acquired before the failure, ignoring further IO errors, and returns
        // null so the caller goes on without the lock.
        if (fileLock != null) {
          try {
            fileLock.release()
          } catch (e: IOException) {
          }
        }
        if (fileChannel != null) {
          try {
            fileChannel.close()
          } catch (e2: IOException) {
          }
        }
        null
      }
    }
  }
}
