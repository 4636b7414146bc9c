/*
 * Backs each PrefRepository property with a SharedPreference.string delegate keyed by the
 * property's name. Every read goes to the preference file, and writes are applied asynchronously.
 */
package fenrinor.glow.data.datasource

import fenrinor.glow.data.utils.SharedPreference

class PreferenceDataSourceImpl(private val sharedPreference: SharedPreference) : PreferenceDataSource {
    /**
     * Renaming any key string here orphans the value already stored under the old key.
     */
    override var accessToken by sharedPreference.string("accessToken")
    override var commonNationCodes by sharedPreference.string("commonNationCodes")
    override var communityCode by sharedPreference.string("communityCode")
    override var fcmToken by sharedPreference.string("fcmToken")
    override var languageCode by sharedPreference.string("languageCode")
    override var locale by sharedPreference.string("locale")
    override var nationCode by sharedPreference.string("nationCode")
    override var provider by sharedPreference.string("provider")
}
