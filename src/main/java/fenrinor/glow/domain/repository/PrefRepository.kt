package fenrinor.glow.domain.repository

/**
 * The stored session, language and code preferences; an unset value reads as "".
 */
interface PrefRepository {
    /**
     * There is no remove: a value is cleared by setting it to "".
     */
    var accessToken: String
    var commonNationCodes: String
    var communityCode: String
    var fcmToken: String
    var languageCode: String
    var locale: String
    var nationCode: String
    var provider: String
}
