/*
 * Renders a profile screen with two paged lists, documents and photos, inside a refreshable
 * scaffold that also shows an error dialog. DocumentsScreen passes the state maps down and wraps
 * onEvent into the click and delete callbacks. DocumentScreenLoaded then shows either an empty
 * placeholder or a lazy column. That column's single item is built by
 * DocumentsScreenDocumentScreenLoadedClosure2x1 from both lists, their emptiness flags and the
 * callbacks. DocumentsFragment draws one section's header and body from that list's refresh load
 * state. Every user action leaves through onEvent, so the caller owns all state changes and
 * reloads.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.R
import ru.velrefen.domain.models_old.Document
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.profile.documents.components.DocumentsRow
import ru.velrefen.modern.ui.screens.profile.documents.components.DocumentsRowLoading
import ru.velrefen.modern.ui.screens.profile.documents.components.DocumentsRowLoadingError
import ru.velrefen.modern.ui.theme.VelrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

@Composable
fun DocumentsScreen(
	state: DocumentsScreenState,
	documentsList: LazyPagingItems<Document>,
	photosList: LazyPagingItems<Document>,
	onEvent: (DocumentsScreenEvent) -> Unit
) {
	// Remembered at the top of the screen, outside the scaffold content, so the scroll position
	// survives recomposition of the content and is handed to the LazyColumn.
	val listState = rememberLazyListState()
	
	// Refresh is always enabled. Pull-to-refresh and dialog dismissal only emit events, so the
	// reload and clearing errorDialogState happen in whoever handles onEvent.
	ScaffoldBase(
		modifier = Modifier.fillMaxSize(),
		topBar = {
			AppTopBar(
				title = stringResource(R.string.user_documents),
				type = AppTopBarType.REGULAR_BAR,
				navigationIcon = R.drawable.ic_back,
				onNavigationClick = DocumentsScreenDocumentsScreenClosure1x1x1(onEvent)
			)
		},
		errorDialogState = state.errorDialogState,
		onHideErrorDialog = { onEvent(DocumentsScreenEvent.OnHideErrorDialog) },
		canRefresh = true,
		onRefresh = { onEvent(DocumentsScreenEvent.OnRefresh) }
	) {
		DocumentScreenLoaded(
			listState = listState,
			documentsList = documentsList,
			photosList = photosList,
			imageCache = state.imageCache,
			viewedState = state.viewedState,
			onDocumentClick = DocumentsScreenDocumentsScreenClosure4x1x1(onEvent),
			onPhotoClick = DocumentsScreenDocumentsScreenClosure4x2x1(onEvent),
			onDocumentDeleteClick = DocumentsScreenDocumentsScreenClosure4x3x1(onEvent),
			onPhotoDeleteClick = DocumentsScreenDocumentsScreenClosure4x4x1(onEvent)
		)
	}
}

@Composable
private fun DocumentScreenLoaded(
	listState: LazyListState,
	documentsList: LazyPagingItems<Document>,
	photosList: LazyPagingItems<Document>,
	imageCache: Map<Int, String>,
	viewedState: Map<Int, Boolean>?,
	onDocumentClick: (documentId: Int, fileType: String, fileUrl: String) -> Unit,
	onPhotoClick: (documentId: Int, fileType: String, fileUrl: String) -> Unit,
	onDocumentDeleteClick: (documentId: Int) -> Unit,
	onPhotoDeleteClick: (documentId: Int) -> Unit
) {
	// A list counts as empty only once paging has settled: zero items, refresh and append both
	// idle, and append at the end of pagination. During the first load itemCount is also 0 but
	// refresh is Loading, so the placeholder is not flashed. With 0 items and append NotLoading
	// but endOfPaginationReached false, the list is not yet empty.
	val isDocumentsListEmpty = documentsList.itemCount == 0 &&
		documentsList.loadState.append is LoadState.NotLoading &&
		documentsList.loadState.refresh is LoadState.NotLoading &&
		documentsList.loadState.append.endOfPaginationReached
	val isPhotosListEmpty = photosList.itemCount == 0 &&
		photosList.loadState.append is LoadState.NotLoading &&
		photosList.loadState.refresh is LoadState.NotLoading &&
		photosList.loadState.append.endOfPaginationReached
	
	// The placeholder replaces the whole list only when both collections are empty. If just one is
	// empty, the column is shown and its flag is passed on.
	if (isDocumentsListEmpty && isPhotosListEmpty) {
		DocumentsScreenEmpty()
		return
	}
	
	LazyColumn(
		modifier = Modifier
			.fillMaxWidth()
			.fillMaxHeight(),
		state = listState,
		contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp)
	) {
		
		// All content sits in one item, so this LazyColumn acts as a padded scroll container
		// rather than composing rows lazily.
		item {
			// The closure returns a function that is applied to the item scope through the
			// trailing (this).
			DocumentsScreenDocumentScreenLoadedClosure2x1(
				isPhotosListEmpty,
				photosList,
				onPhotoClick,
				onPhotoDeleteClick,
				imageCache,
				viewedState,
				isDocumentsListEmpty,
				documentsList,
				onDocumentClick,
				onDocumentDeleteClick
			)(this)
		}
	}
}

@Composable
internal fun DocumentsFragment(
	title: String,
	documents: LazyPagingItems<Document>,
	onDocumentClick: (documentId: Int, fileType: String, fileUrl: String) -> Unit,
	onDeleteClick: (documentId: Int) -> Unit,
	imageCache: Map<Int, String> = mapOf(),
	viewedState: Map<Int, Boolean>?
) {
	// While the first page loads, a placeholder bar the height of an h2 line stands in for the
	// title, so the header keeps roughly its loaded height.
	if (documents.loadState.refresh is LoadState.Loading) {
		TextLineLoading(
			modifier = Modifier.width(156.dp),
			height = VelrefenTypography.h2.lineHeight.value.dp
		)
	} else {
		BaseText(
			text = title,
			color = ColorPalette.basicOnBgPrimary,
			style = VelrefenTypography.h2
		)
	}
	Spacer(modifier = Modifier.height(24.dp))
	
	// Only the refresh state picks the body. Loading or errors of later pages (append) do not
	// switch this section to the loading or error row.
	when (documents.loadState.refresh) {
		is LoadState.Error -> {
			DocumentsRowLoadingError()
		}
		
		is LoadState.Loading -> {
			DocumentsRowLoading()
		}
		
		is LoadState.NotLoading -> {
			DocumentsRow(
				documentsList = documents,
				imageCache = imageCache,
				viewedState = viewedState,
				onDocumentClick = onDocumentClick,
				onDeleteClick = onDeleteClick
			)
		}
	}
	
	// This trailing gap separates the section from whatever is placed after it.
	Spacer(modifier = Modifier.height(40.dp))
}

@Composable
private fun DocumentsScreenEmpty() {
	// The box fills the screen and centers the column, so the icon and message sit in the middle
	// both ways.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.padding(horizontal = 16.dp),
		contentAlignment = Alignment.Center
	) {
		Column(
			modifier = Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Icon(
				modifier = Modifier.size(104.dp),
				painter = painterResource(R.drawable.ic_documents_empty),
				contentDescription = "ic_documents_empty",
				tint = ColorPalette.basicOnBgLargeIcons
			)
			BaseText(
				modifier = Modifier.padding(top = 24.dp),
				text = stringResource(R.string.profile_documents_empty),
				color = ColorPalette.basicOnBgPrimary,
				style = VelrefenTypography.h2,
				textAlign = TextAlign.Center
			)
		}
	}
}
