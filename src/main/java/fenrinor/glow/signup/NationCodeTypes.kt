package fenrinor.glow.signup

import com.google.gson.reflect.TypeToken
import fenrinor.glow.domain.model.result.CommonNationCodesResult

/**
 * The stored nation list's type, as the sign-up handler parses it (for a nationality choice, and
 * under the name CommonNationCodesListType for the nation pickers' lists).
 */
class NationCodeResultType : TypeToken<List<CommonNationCodesResult>>()
