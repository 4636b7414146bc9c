// Foundation's scroll helpers under this class's short name: v = Modifier.verticalScroll(state),
// o = rememberScrollState(), called with the composer from compiled-form code and without it from source.
package com.google.gson.internal

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import V.fromComposer

object b_2 {
    @JvmStatic
    fun v(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun o(composer: Composer): ScrollState = fromComposer(composer) { rememberScrollState() }

    @Composable
    fun o(): ScrollState = rememberScrollState()
}
