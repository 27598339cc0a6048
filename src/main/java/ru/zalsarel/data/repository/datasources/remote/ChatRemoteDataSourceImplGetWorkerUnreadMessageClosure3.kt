/*
 * Reduces an UnreadMessages reply to its isValue flag as a Boolean result.
 */
package ru.zalsarel.data.repository.datasources.remote

import ru.zalsarel.domain.models.UnreadMessages

internal object ChatRemoteDataSourceImplGetWorkerUnreadMessageClosure3 : (UnreadMessages) -> Boolean {
    override fun invoke(it: UnreadMessages): Boolean = it.isValue
}
