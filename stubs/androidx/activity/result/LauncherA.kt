// R8's name of ActivityResultLauncher.launch (a), as an extension on the real class.
package androidx.activity.result

fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
