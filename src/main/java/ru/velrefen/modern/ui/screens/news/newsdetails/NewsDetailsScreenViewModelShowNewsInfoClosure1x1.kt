/*
 * Builds the news details state from an advert that may be missing, as one pure transform over the
 * reduce context. It sets the screen title, the info fragment's loaded fields and the comment
 * count. It also decides whether the notifications toggle and the service button are shown.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.data.model.Advert
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.NewsInfoFragmentState
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.components.CommentsNotificationButtonState

internal class NewsDetailsScreenViewModelShowNewsInfoClosure1x1(
    private val newsInfo: Advert?,
    private val isNotificationEnable: Boolean
) : (SimpleContext<NewsDetailsScreenState>) -> NewsDetailsScreenState {
    override fun invoke(context: SimpleContext<NewsDetailsScreenState>): NewsDetailsScreenState =
        with(context) {
            // With a null advert, the title becomes an empty string and the info fragment is still
            // Loaded, with every field null. commentsCount is also null.
            state.copy(
                title = newsInfo?.title ?: "",
                newsInfoFragmentState = NewsInfoFragmentState.Loaded(
                    title = newsInfo?.title,
                    imageUrl = newsInfo?.firstImageHref,
                    categoryName = newsInfo?.category?.name,
                    postDate = newsInfo?.postDate,
                    description = newsInfo?.description
                ),
                commentsCount = newsInfo?.commentsCount,
                commentsNotificationState = if (newsInfo != null && isNotificationEnable) {
                    // The toggle appears only when there is an advert and isNotificationEnable is
                    // true. It then shows the advert's own setting: notificationsEnable false with
                    // the flag true gives Loaded(enabled = false).
                    CommentsNotificationButtonState.Loaded(enabled = newsInfo.notificationsEnable)
                } else {
                    CommentsNotificationButtonState.Gone
                },
                goToServiceButtonState = if (newsInfo?.service != null) {
                    // The button appears only when the advert has a service, with fixed resource
                    // text. A null advert or a null service hides it.
                    ButtonState.Loaded(text = UiText.StringResource(R.string.advert_service))
                } else ButtonState.Gone
            )
        }
}
