// Stand-in for R8's name of retrofit2.Response: the real class, with its obfuscated members
// (raw response, body, error body; isSuccessful of the raw okhttp3.Response) as extensions.
package F7

typealias x_2<T> = retrofit2.Response<T>

val <T> x_2<T>.a: okhttp3.Response get() = raw()
val <T> x_2<T>.b: T? get() = body()
val x_2<*>.c: okhttp3.ResponseBody? get() = errorBody()

fun okhttp3.Response.e(): Boolean = isSuccessful

/** okhttp3.ResponseBody's string(), as R8 names it. */
fun okhttp3.ResponseBody.g(): String = string()
