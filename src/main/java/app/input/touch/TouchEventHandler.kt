/*
 * Hands every motion event it gets to the owner's onTouchEvent.
 */
package app.input.touch

import android.view.MotionEvent

class TouchEventHandler(val owner: PointerInteropFilter) :
  Function1<MotionEvent, Unit> {
  override fun invoke(event: MotionEvent) {
    owner.onTouchEvent(event)
  }
}
