// R8's name of Play services location's LocationSettingsRequest constructor (its requests,
// alwaysShow, needBle), built through the public builder.
package E4

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest

fun d_2(requests: List<LocationRequest>, alwaysShow: Boolean, needBle: Boolean): LocationSettingsRequest =
    LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(alwaysShow).setNeedBle(needBle).build()
