package fenrinor.glow.ui.screen.home

import fenrinor.glow.domain.model.param.HeaderModel
import org.orbitmvi.orbit.syntax.Syntax

/** Asks the server whether the member has new notifications, and keeps the answer in setNotice. */
class SetHeaderAction(
    private val model: HomeViewModel,
    private val authorization: String,
    private val header: HeaderModel,
) : suspend (Syntax<HomeState, HomeAction>) -> Unit {
    override suspend fun invoke(syntax: Syntax<HomeState, HomeAction>) {
        val response = model.myNotificationsNewUseCase(authorization, header)
        // A failed response leaves setNotice as it was.
        if (response.isSuccessful) {
            // Only "Y" counts; a missing body, a missing key or any other value gives false.
            val notice = response.body()?.get("newNotiYn")?.asString == "Y"
            syntax.reduce { state.copy(setNotice = notice) }
        }
    }
}
