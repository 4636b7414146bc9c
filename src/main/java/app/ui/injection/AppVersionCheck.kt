/*
 * Handles the app-info response. A failed response shows a retry-later toast and closes the
 * activity. A successful one is parsed into AppInfoResult, and its minimum version is compared
 * with the installed version name. If the installed version is older, the update dialog is shown
 * and nothing else runs. Otherwise the view model loads nation codes, saves them to preferences as
 * JSON and posts the list, or posts an empty list if the request fails.
 */
package app.ui.injection

import app.base.BaseViewModel.Companion.launchViewModelScope
import fenrinor.glow.BuildConfig
import fenrinor.glow.R
import android.widget.Toast
import fenrinor.glow.domain.expansion.toJsonString
import fenrinor.glow.domain.model.result.AppInfoResult
import fenrinor.glow.domain.model.result.CommonNationCodesResult
import fenrinor.glow.ui.main.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Response

class AppVersionCheck(
    private val activity: MainActivity,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // The callback takes Any?, so a result that is not a Response fails this cast and throws.
        val response = result as Response<*>

        if (response.isSuccessful) {
            val gson = Gson()
            // The body must be a JsonObject, and AppInfoType supplies the target type for Gson.
            val appInfo: AppInfoResult = gson.fromJson(response.body() as JsonObject, AppInfoType().type)
            val min: String = appInfo.minVersion

            // An empty version name skips the comparison and goes straight to loading nation
            // codes.
            if (BuildConfig.VERSION_NAME.isNotEmpty()) {
                // Each dot-separated part counts by its leading digits and a missing part counts as
                // 0, so "1.2" is 1.2.0 and "1.2.3-beta" is 1.2.3. Example: 1.4.9 against minimum
                // 1.5.0 fails on the minor part and shows the dialog.
                fun parts(version: String) = version.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 } + listOf(0, 0)
                val cur = parts(BuildConfig.VERSION_NAME)
                val mins = parts(min)

                // Installed major.minor.patch older than the required minimum: ask for an update
                if (cur[0] < mins[0] ||
                    (cur[0] == mins[0] && cur[1] < mins[1]) ||
                    (cur[0] == mins[0] && cur[1] == mins[1] && cur[2] < mins[2])
                ) {
                    UpdateDialog(
                        activity,
                        activity.createLocalizedContext(),
                        MarketLinkClickListener(activity)
                    ).show()
                    // Returning here skips the nation-code load entirely.
                    return
                }
            }

            val vm = activity.getViewModel()
            val header = vm.createHeaderModel()
            vm.launchViewModelScope {
                val nationCodesResponse =
                    vm.commonNationCodesUseCase.invoke(header)
                if (nationCodesResponse.isSuccessful) {
                    val nationCodesGson = Gson()
                    val nationCodeList: List<CommonNationCodesResult> =
                        nationCodesGson.fromJson(
                            nationCodesResponse.body() as JsonArray,
                            object : TypeToken<List<CommonNationCodesResult>>() {}.type
                        )
                    // The list is saved to preferences before it is posted to observers.
                    vm.setPrefCommonNationCodesUseCase.invoke(
                        toJsonString(nationCodeList)
                    )
                    vm.nationCodesLiveData.postValue(nationCodeList)
                } else {
                    // A failed request still posts a value, an empty list, and leaves the saved
                    // preference unchanged.
                    vm.nationCodesLiveData.postValue(emptyList<CommonNationCodesResult>())
                }
            }
        } else {
            Toast.makeText(
                activity.createLocalizedContext(),
                R.string.error_retry_later,
                Toast.LENGTH_SHORT
            ).show()
            // finishAffinity closes this activity and those below it in the same task.
            activity.finishAffinity()
        }
    }
}
