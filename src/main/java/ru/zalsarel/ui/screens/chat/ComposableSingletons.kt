/*
 * Builds two fixed ChatScreen renders that take no input. Each lambda constructs a ChatScreenState
 * in place and passes it to ChatScreen with an onEvent handler that discards every event, so
 * nothing the screen emits changes what is shown. Data flows one way, from the literal values here
 * into ChatScreen. The two lambdas share no state and need no call order. One shows a loaded
 * comment list and the other the Loading chat state, with titles and labels passed as
 * UiText.DynamicString values.
 */
package ru.zalsarel.ui.screens.chat

import androidx.compose.runtime.Composable

import java.util.Date

import ru.zalsarel.domain.models.Author
import ru.zalsarel.domain.models.ChatItemData
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.ui.screens.chat.components.chatfragment.ChatFragmentState
import ru.zalsarel.ui.screens.chat.components.messagebarfragment.MessageBarFragmentState
import ru.zalsarel.utils.UiText

/**
 * Both properties are initialized together with the object, so every use of a lambda gets the same
 * instance, while the state inside is rebuilt each time the lambda runs. In the loaded sample, ids
 * run from 1 to 10 in list order and authors alternate starting with id 873264, with a date item
 * after the fourth and eighth comments. Both date items use Date(), the current time when the
 * lambda runs, while their labels are fixed text, so a date and its label need not agree. lambda_2
 * sets userId to 873264, which matches the first author in lambda_1, and lambda_1 sets no userId.
 */
internal object `ComposableSingletons$ChatScreenKt` {

    // Sample chat with two participants and date separators
    internal val lambda_1: @Composable () -> Unit = {
        val andrey = Author(id = 873264, title = "Андрей")
        val ivan = Author(id = 32432, title = "Иван")
        ChatScreen(
            state = ChatScreenState(
                title = UiText.DynamicString("Чат с диспетчером"),
                chatState = ChatFragmentState.Loaded(
                    listOf(
                        ChatItemData.RequestCommentChatItemData(
                            comment = RequestComment(
                                id = 1,
                                time = "00:00",
                                text = "Добрый день, как долго ждать воду 1?",
                                author = andrey
                            ), isSent = false
                        ),
                        ChatItemData.RequestCommentChatItemData(
                            comment = RequestComment(
                                id = 2,
                                time = "00:00",
                                text = "Добрый день, сегодня до 18:00 привезут 1",
                                author = ivan
                            ), isSent = false
                        ),
                        ChatItemData.RequestCommentChatItemData(
                            comment = RequestComment(
                                id = 3,
                                time = "00:00",
                                text = "Спасибо 1",
                                author = andrey
                            ), isSent = false
                        ),
                        ChatItemData.RequestCommentChatItemData(
                            comment = RequestComment(
                                id = 4,
                                time = "00:00",
                                text = "Пожалуйста 1",
                                author = ivan
                            ), isSent = false
                        ),
                        ChatItemData.DateChatItemData(
                            date = Date(),
                            label = UiText.DynamicString("11 марта 2022")
                        ),
                        ChatItemData.RequestCommentChatItemData(
                            comment = RequestComment(
                                id = 5,
                                time = "00:00",
                                text = "Добрый день, как долго ждать воду 2?",
                                author = andrey
                            ), isSent = false
                        ),
                        ChatItemData.RequestCommentChatItemData(
                            comment = RequestComment(
                                id = 6,
                                time = "00:00",
                                text = "Добрый день, сегодня до 18:00 привезут 2",
                                author = ivan
                            ), isSent = false
                        ),
                        ChatItemData.RequestCommentChatItemData(
                            comment = RequestComment(
                                id = 7,
                                time = "00:00",
                                text = "Спасибо 2",
                                author = andrey
                            ), isSent = false
                        ),
                        ChatItemData.RequestCommentChatItemData(
                            comment = RequestComment(
                                id = 8,
                                time = "00:00",
                                text = "Пожалуйста 2",
                                author = ivan
                            ), isSent = false
                        ),
                        ChatItemData.DateChatItemData(
                            date = Date(),
                            label = UiText.DynamicString("10 марта 2022")
                        ),
                        ChatItemData.RequestCommentChatItemData(
                            comment = RequestComment(
                                id = 9,
                                time = "00:00",
                                text = "Добрый день, как долго ждать воду 3?",
                                author = andrey
                            ), isSent = false
                        ),
                        ChatItemData.RequestCommentChatItemData(
                            comment = RequestComment(
                                id = 10,
                                time = "00:00",
                                text = "Добрый день, сегодня до 18:00 привезут 3",
                                author = ivan
                            ), isSent = false
                        )
                    )
                ),
                messageBarState = MessageBarFragmentState(false, false)
            ),
            onEvent = {}
        )
    }

    // Chat still loading
    internal val lambda_2: @Composable () -> Unit = {
        ChatScreen(
            state = ChatScreenState(
                title = UiText.DynamicString("Чат с диспетчером"),
                userId = 873264,
                chatState = ChatFragmentState.Loading,
                messageBarState = MessageBarFragmentState(false, true)
            ),
            onEvent = {}
        )
    }
}
