package ru.zalsarel.domain.models

/**
 * Who uses the chat: a resident (USER) or a company worker (WORKER).
 */
enum class Role {
    USER,
    WORKER
}
