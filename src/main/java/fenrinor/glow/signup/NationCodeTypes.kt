package fenrinor.glow.signup

import com.google.gson.reflect.TypeToken
import fenrinor.glow.domain.model.result.CommonNationCodesResult

/** The stored nation list's type, as the sign-up handler parses it for a nationality choice. */
class NationCodeResultType : TypeToken<List<CommonNationCodesResult>>()

/** The same type, as the sign-up handler parses it for the nation pickers' lists. */
class CommonNationCodesListType : TypeToken<List<CommonNationCodesResult>>()
