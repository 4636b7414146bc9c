package app.util

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import fenrinor.glow.R

@Composable
fun handleBackPress(
    context: Context,
    activity: Activity,
) {
    val state = remember { mutableStateOf(true) }
    // Starting at 0 puts the first press far outside the window, so it only shows the toast; the
    // time is remembered across recompositions.
    var backTimer by remember { mutableLongStateOf(0L) }
    BackHandler(enabled = state.value) {
        val currentTime = System.currentTimeMillis()
        // A second back press within two seconds closes the activity
        if (currentTime - backTimer <= 2000) {
            activity.finish()
        } else {
            state.value = true
            Toast.makeText(context, R.string.back_again_exit_toast, Toast.LENGTH_SHORT).show()
        }
        // The time is recorded on every press, so the two-second window runs from the latest
        // press.
        backTimer = System.currentTimeMillis()
    }
}
