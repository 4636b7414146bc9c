/*
 * A Gson type token for parsing JSON into AppInfoResult.
 */
package app.ui.injection

import com.google.gson.reflect.TypeToken
import fenrinor.glow.domain.model.result.AppInfoResult

class AppInfoType : TypeToken<AppInfoResult>()
