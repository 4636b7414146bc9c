/*
 * Applies one argument to one of several small behaviours chosen by kind, and each branch casts
 * target and the argument to the types it expects. Kinds 0 to 8 cover forwarding motion events,
 * cancelling a call, clamped scrolling, setting a description, running a callback, back progress,
 * stopping a connection, a back stack check and animation values. Any other kind clicks a
 * clickable node.
 */
package app.input.touch

import activity.BackCallback
import activity.BackDispatcher
import activity.BackEvent

import android.view.MotionEvent

import animation.AnimationScope
import animation.VectorConverters

import calls.Call

import clickable.ClickableNode

import connection.Connection

import geometry.Offset

import http.Util

import navigation.Destination
import navigation.NavController

import semantics.SemanticsProperties
import semantics.SemanticsReceiver

import text.ScrollerPosition

import viewinterop.HostView

import java.io.IOException

/** Runs one of several small callbacks, chosen by [kind], against the object held in [target]. */
class MultiplexFunction(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any, Any> {

  /**
   * Builds kind 8 from a two-argument block; the body only reads the float converter.
   */
  constructor(block: (Any?, Any?) -> Unit) : this(8, block) {
    VectorConverters.FLOAT
  }

  override fun invoke(p1: Any): Any {
    when (kind) {
      0 -> {
        val p1 = p1 as MotionEvent
        val actionMasked = p1.actionMasked
        val view = target as HostView
        // Up and the listed touch actions go to dispatchTouchEvent, other actions such as hover go
        // to dispatchGenericMotionEvent, and the Boolean result is returned.
        return when (actionMasked) {
          MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
          MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_POINTER_DOWN,
          MotionEvent.ACTION_POINTER_UP,
          -> view.dispatchTouchEvent(p1)

          MotionEvent.ACTION_UP -> view.dispatchTouchEvent(p1)

          else -> view.dispatchGenericMotionEvent(p1)
        }
      }

      1 -> {
        val th = p1 as Throwable
        (target as Call).cancel()
        return Unit
      }

      // Clamps the delta so the offset stays between 0 and the maximum and returns the part
      // applied: offset 90, maximum 100 and delta 25 give 10, and delta -120 gives -90.
      2 -> {
        var delta = (p1 as Number).toFloat()
        val position = target as ScrollerPosition
        val thumb = position.offsetState
        val res = thumb.floatValue + delta
        val track = position.maximumState
        if (res > track.floatValue) {
          delta = track.floatValue - thumb.floatValue
        } else if (res < 0) {
          delta = -thumb.floatValue
        }
        thumb.floatValue = thumb.floatValue + delta
        return delta
      }

      3 -> {
        SemanticsProperties.setDescription(p1 as SemanticsReceiver, target as String)
        return Unit
      }

      4 -> {
        val th = p1 as Throwable
        (target as Function0<*>).invoke()
        return Unit
      }

      5 -> {
        val backEvent = p1 as BackEvent
        val dispatcher = target as BackDispatcher
        // Progress goes to the callback already in progress, or else to the last enabled one; with
        // neither, nothing happens.
        var last: BackCallback? = dispatcher.inProgressCallback
        if (last == null) last = dispatcher.callbacks.lastOrNull { it.isEnabled }
        last?.handleOnBackProgressed(backEvent)
        return Unit
      }

      6 -> {
        p1 as IOException
        Util.EMPTY_BYTES
        (target as Connection).noNewExchanges = true
        return Unit
      }

      7 -> {
        // True when the destination's id has no back stack entry.
        return !(target as NavController).backStackMap.containsKey((p1 as Destination).id)
      }

      8 -> {
        p1 as AnimationScope
        @Suppress("UNCHECKED_CAST")
        (target as (Any?, Any?) -> Unit).invoke(p1.valueState.value, VectorConverters.FLOAT.convertFromVector.invoke(p1.velocityVector))
        return Unit
      }
    }
    // Reached for every kind outside 0 to 8; the click runs only while the node is enabled.
    p1 as Offset
    p1.packedValue
    (target as ClickableNode).let { node ->
      if (node.enabled) node.onClick()
    }
    return Unit
  }
}
