// R8's names of Play services' tasks: k_2.a = TaskExecutors.MAIN_THREAD, and Task's
// addOnSuccessListener (d) and addOnFailureListener (c) with an executor, as extensions.
package K4

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object k_2 {
    @JvmField val a: Executor = TaskExecutors.MAIN_THREAD
}

fun <T> Task<T>.d(executor: Executor, listener: OnSuccessListener<in T>): Task<T> = addOnSuccessListener(executor, listener)

fun <T> Task<T>.c(executor: Executor, listener: OnFailureListener): Task<T> = addOnFailureListener(executor, listener)
