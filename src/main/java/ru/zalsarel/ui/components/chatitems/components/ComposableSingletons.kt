/*
 * Holds two composable lambdas, each created once as a field of this object, so every use shares
 * the same instance instead of building a new one per composition. The first draws TailMine in its
 * read state. The second lays out four sample ChatMessageBubble calls in a full-size column,
 * covering outgoing and incoming messages, read and unread states, and empty, file-only and audio
 * attachment lists. Both are cast to Function2 over a Composer and an Int so they can be invoked
 * directly with a composer and change flags.
 */
package ru.zalsarel.ui.components.chatitems.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.domain.models.AttachedFile

/**
 * Instances of lambda expressions compiled in their own singleton classes
 * to maximize re-use.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ChatMessageBubbleKt` {
  /**
   * The first argument is a fixed group key, and false turns tracking off; the block captures no
   * outside variables.
   */
  val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1143180962, false, @Composable {
        // The tail is drawn with isRead fixed to true, and nothing from outside the block feeds
        // it.
        TailMine(
            isRead = true
        )
      }) as Function2<Composer, Int, Unit>
  val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1022019040, false, @Composable {
          // Children stack from the top, aligned to the start edge with 8 dp between each pair,
          // over the ChatConfigManager basicBgPrimary colour filling all available space.
          Column(
              horizontalAlignment = Alignment.Companion.Start,
              verticalArrangement = Arrangement.spacedBy(8.dp),
              modifier = Modifier.fillMaxSize().background(ChatConfigManager.Colors.basicBgPrimary)
          ) {
              // Outgoing and unread, with two non-audio attachments; the empty trailing lambda
              // fills ChatMessageBubble's last parameter with a no-op.
              ChatMessageBubble(
                  text = "Привет? https://www.youtube.com/watch?v=TsOQLsOARO0&t=1737s",
                  files = listOf(
                      AttachedFile(
                      file = "https://server.sample.xlsx",
                      isAudioFile = false
                  ), AttachedFile(
                      file = "document.docx",
                      isAudioFile = false
                  )),
                  forwardTime = "11:00",
                  isMine = true,
                  isRead = false,
                  isFromResp = true,
                  onDoubleTapped = {}
              ) {
              }
              // The only incoming bubble (isMine false), with a mixed list of three non-audio
              // entries and one audio entry given audioUrl instead of file.
              ChatMessageBubble(
                  text = "Добрый день, сегодня до 18:00 привезут выаываыв",
                  files = listOf(AttachedFile(
                      file = "https://server.sample.xlsx",
                      isAudioFile = false
                  ), AttachedFile(
                      file = "document.docx",
                      isAudioFile = false
                  ), AttachedFile(
                      file = "",
                      isAudioFile = false
                  ), AttachedFile(
                      isAudioFile = true,
                      audioUrl = ""
                  )),
                  forwardTime = "11:15",
                  isMine = false,
                  isRead = false,
                  isFromResp = false,
                  onDoubleTapped = {}
              ) {
              }
              // Has an empty files list and is the first bubble here with isRead true.
              ChatMessageBubble(
                  text = "Супер.",
                  files = listOf(),
                  forwardTime = "12:32",
                  isMine = true,
                  isRead = true,
                  isFromResp = true,
                  onDoubleTapped = {}
              ) {
              }
              // Outgoing and unread, with a single audio entry as its only attachment.
              ChatMessageBubble(
                  text = "Спасибо!!",
                  files = listOf(AttachedFile(
                      isAudioFile = true,
                      audioUrl = ""
                  )),
                  forwardTime = "12:32",
                  isMine = true,
                  isRead = false,
                  isFromResp = true,
                  onDoubleTapped = {}
              ) {
              }
          }
      }) as Function2<Composer, Int, Unit>
}
