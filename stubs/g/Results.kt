// R8's names of androidx.activity's PickVisualMediaRequest and ActivityResult: the real classes.
package g

typealias k_2 = androidx.activity.result.PickVisualMediaRequest
typealias a_2 = androidx.activity.result.ActivityResult
