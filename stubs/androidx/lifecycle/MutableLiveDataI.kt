// R8's name of MutableLiveData.postValue (i), as an extension on the real class.
package androidx.lifecycle

fun <T> MutableLiveData<T>.i(value: T) = postValue(value)
