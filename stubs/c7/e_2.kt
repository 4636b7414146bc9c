// R8's name of kotlinx.coroutines' Flow (e_2): the real type.
package c7

typealias e_2<T> = kotlinx.coroutines.flow.Flow<T>
