package ru.velrefen.data.repository.user

import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.data.model.User
import ru.velrefen.data.model.user.UpdateUserNameRequest

/**
 * Сетевой вызов обновления имени: модель имени берёт из [user], а ссылку на API — из [impl].
 */
internal class UpdateUserNameCall(
    private val user: User,
    private val impl: UserInfoRepositoryImpl,
) {
    /**
     * Each call builds a new request from the user's current name fields, so changes made to the
     * user before invoke are sent.
     */
    suspend operator fun invoke(): Response<ResponseBody> {
        return impl.apiService.updateUserName(UpdateUserNameRequest(
            user.firstName, user.middleName, user.lastName))
    }
}
