// R8's name of activity-compose's ManagedActivityResultLauncher.
package e

typealias g_2<I, O> = androidx.activity.compose.ManagedActivityResultLauncher<I, O>
