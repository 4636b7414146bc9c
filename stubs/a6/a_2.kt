// R8's name of Gson's TypeToken: the real class.
package a6

typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
