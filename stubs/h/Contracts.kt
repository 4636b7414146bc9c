// R8's names of androidx.activity's result contracts: the real classes.
package h

import androidx.activity.result.contract.ActivityResultContracts

typealias b_2 = ActivityResultContracts.PickVisualMedia
typealias f_2 = ActivityResultContracts.TakePicture
typealias c_2 = ActivityResultContracts.RequestMultiplePermissions
typealias d_2 = ActivityResultContracts.StartActivityForResult
typealias e_2 = ActivityResultContracts.StartIntentSenderForResult
