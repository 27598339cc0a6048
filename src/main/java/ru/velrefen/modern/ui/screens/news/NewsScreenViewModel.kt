/*
 * Drives the news screen. It loads the news categories, turns them into filter chips with a fixed
 * "all" chip at index 0, and rebuilds the paged news flow for whichever chip is focused. UI events
 * come in through onEvent, screen state changes through Orbit reducers, and navigation leaves as
 * side effects. newsPager is replaced rather than updated, so the UI must re-read it after init, a
 * chip click or a refresh.
 */
package ru.velrefen.modern.ui.screens.news

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.Advert
import ru.velrefen.domain.models_old.AdvertCategoryResponse
import ru.velrefen.domain.usecase.news.GetNewsCategoriesUseCase
import ru.velrefen.domain.usecase.news.GetNewsUseCase
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.chips.ChipState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class NewsScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getNewsCategoriesUseCase: GetNewsCategoriesUseCase,
    private val getNewsUseCase: GetNewsUseCase,
) : BaseComposeViewModel<NewsScreenEvent>(),
    ContainerHost<NewsScreenState, NewsScreenSideEffect> {

    /**
     * State is restored through the SavedStateHandle and starts from a default NewsScreenState.
     */
    override val container =
        container<NewsScreenState, NewsScreenSideEffect>(
            initialState = NewsScreenState(),
            savedStateHandle = savedStateHandle
        )

    // Empty until the categories are loaded
    var newsPager: Flow<PagingData<Advert>> = flow { }

    /**
     * Chip i, for i above 0, stands for category i - 1 in this list, so the two lists must be
     * rebuilt together.
     */
    private var cachedNewsCategories: List<AdvertCategoryResponse> = listOf()

    /**
     * Shared mutable list that ShowChipsListReducer reads. Index 0 is always the "all" chip.
     */
    internal val filterChipsList = mutableListOf(
        ChipState(
            text = UiText.StringResource(R.string.adverts_tab_all),
            isFocused = true
        )
    )

    /**
     * Loads only on request or while no categories are cached. If the server returns no
     * categories, every call reloads.
     */
    fun init(needRefresh: Boolean) {
        if (needRefresh || cachedNewsCategories.isEmpty()) {
            initialLoading()
        }
    }

    /**
     * For OnRefresh, indexOfFirst gives -1 when no chip is focused, and coerceAtLeast turns that
     * into the "all" chip.
     */
    override fun onEvent(event: NewsScreenEvent) {
        when (event) {
            is NewsScreenEvent.OnNewsClicked -> navigateToNewsDetailsScreen(
                newsUuid = event.newsUuid,
                newsId = event.newsId
            )

            is NewsScreenEvent.OnFilterChipClicked -> onFilterChipClicked(event.chipsPosition)
            is NewsScreenEvent.OnRefresh -> newsPager = loadNews(
                chipsPosition = filterChipsList.indexOfFirst { it.isFocused }.coerceAtLeast(0)
            )
            is NewsScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is NewsScreenEvent.OnBackPressed -> backPressed()
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew) =
        intent {
            showErrorDialog(errorModel)
        }

    override fun hideErrorDialog() =
        intent {
            reduce {
                state.copy(
                    errorDialogState = ErrorDialogState.Gone
                )
            }
        }

    /**
     * Focuses exactly the clicked chip. chipsPosition must be a valid index, because loadNews uses
     * it to look up a category.
     */
    private fun onFilterChipClicked(chipsPosition: Int) {
        for (i in filterChipsList.indices) {
            filterChipsList[i] = filterChipsList[i].copy(
                isFocused = i == chipsPosition,
            )
        }
        // Pushes the new focus to the state before the pager is swapped.
        showChipsList()
        newsPager = loadNews(chipsPosition = chipsPosition)
    }

    private fun showChipsList() =
        intent {
            // The reducer is given this view model so it can read filterChipsList.
            reduce(ShowChipsListReducer(this@NewsScreenViewModel))
        }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun initialLoading() {
        viewModelScope.launch {
            val response = getNewsCategoriesUseCase.invoke()
            if (response is ResponseResult.Success) {
                // A null data or results gives an empty list, and null entries are dropped.
                cachedNewsCategories = response.data?.results?.filterNotNull() ?: listOf()
                // Resets to the single "all" chip so a repeated load does not add duplicate chips.
                clearFilterChipsList()
                cachedNewsCategories.forEach {
                    filterChipsList.add(
                        ChipState(
                            text = UiText.DynamicString(value = it.category?.name.orEmpty()),
                            isFocused = false
                        )
                    )
                }
                showChipsList()
                // clearFilterChipsList focused the "all" chip, so the pager starts unfiltered to
                // match.
                newsPager = loadNews(chipsPosition = 0)
            } else if (response is ResponseResult.Error) {
                // Only the Success and Error results are handled; any other ResponseResult leaves
                // the screen unchanged.
                showErrorDialog(response.error)
            }
        }
    }

    private fun clearFilterChipsList() {
        filterChipsList.clear()
        filterChipsList.add(
            ChipState(
                text = UiText.StringResource(R.string.adverts_tab_all),
                isFocused = true
            )
        )
    }

    /**
     * Chip 0 passes a null categoryId. Chip 2 passes cachedNewsCategories[1].category?.id.
     * cachedIn keeps the loaded pages in viewModelScope, so a new collector does not fetch them
     * again.
     */
    private fun loadNews(chipsPosition: Int) =
        getNewsUseCase.invoke(
            sortType = if (BuildConfigHelper.isMonarch()) "auditMetadata.createdDate,desc" else "postDate,desc",
            categoryId =
            if (chipsPosition != 0) cachedNewsCategories[chipsPosition - 1].category?.id
            else null
        ).cachedIn(viewModelScope)

    /**
     * Navigation goes out as a one-off side effect, not as state, so it is not replayed.
     */
    private fun navigateToNewsDetailsScreen(newsUuid: String, newsId: Long) =
        intent {
            postSideEffect(
                NewsScreenSideEffect.NavigateToNewsDetailsScreen(
                    newsUuid = newsUuid,
                    newsId = newsId
                )
            )
        }

    private fun backPressed() =
        intent {
            postSideEffect(NewsScreenSideEffect.BackPressed)
        }
}
