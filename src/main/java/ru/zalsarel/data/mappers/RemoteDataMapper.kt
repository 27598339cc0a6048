/*
 * Maps a network request DTO to the domain Request, using 0 for a missing id and false for a
 * missing chat flag.
 */
package ru.zalsarel.data.mappers

import ru.zalsarel.data.model.RequestDto
import ru.zalsarel.domain.models.Request

fun RequestDto.toRequest(): Request {
    return with(this) {
        Request(
            id = id ?: 0,
            isAbleClientChat = isAbleClientChat ?: false,

        )
    }
}
