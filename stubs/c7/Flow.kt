// R8's names of kotlinx.coroutines' Flow (e_2, whose collect is b) and FlowCollector (f_2, whose
// emit the decompiled collectors write as e).
package c7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias e_2<T> = Flow<T>

suspend fun <T> e_2<T>.b(collector: FlowCollector<T>) = collect(collector)

interface f_2<T> : FlowCollector<T> {
    suspend fun e(value: T)

    override suspend fun emit(value: T) = e(value)
}
