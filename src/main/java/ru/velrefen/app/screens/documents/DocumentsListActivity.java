/*
 * Shows the user's documents in a paginated list that can be refreshed by swiping, and passes each
 * user action to a DocumentsListController. The controller calls back through
 * DocumentsListViewOperations to show loading and to add or clear items. On destroy the controller
 * is kept in a StateSaver, and on create it is looked up again, so a recreated screen reuses it
 * and tells it the view was restored. Documents passed in EXTRA_DOCUMENTS_LIST replace paged
 * loading and also hide the search menu. Tapping a document first stores it in the controller,
 * then downloads it either at once or after the storage permission request answered in
 * onRequestPermissionsResult.
 */
package ru.velrefen.app.screens.documents;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens.documents.adapter.DocumentsAdapter;
import ru.velrefen.app.screens.documents.search.DocumentsSearchHostActivity;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.Document;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;
import ru.velrefen.utils.ExtensionsKt;

@AndroidEntryPoint
public class DocumentsListActivity extends Hilt_DocumentsListActivity implements DocumentsListViewOperations,
        DocumentsAdapter.OnFileClickListener {

    /**
     * Paginate asks for the next page once the user scrolls within this many items of the list's
     * end.
     */
    public static final int LOADING_THRESHOLD = 5;
    public static final String EXTRA_DOCUMENTS_LIST = "DocumentsListActivity.EXTRA_DOCUMENTS_LIST";
    /**
     * CONTROLLER_KEY and TAG both hold the class name, so the controller stored under TAG in
     * onDestroy is found again under CONTROLLER_KEY in onCreate.
     */
    public static final String CONTROLLER_KEY = DocumentsListActivity.class.getName();
    public static final String TAG = DocumentsListActivity.class.getName();

    /**
     * Requested only below Android 10; request code 1200 links the request to its answer in
     * onRequestPermissionsResult.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Inject
    UserModelOperations userModel;
    @Inject
    LoginModelOperations loginModel;
    /**
     * Set in onCreate and cleared in onDestroy; the pagination callbacks, which may run after
     * that, check it for null.
     */
    private DocumentsControllerOperations<DocumentsListViewOperations> controller;
    private StateSaver<DocumentsControllerOperations<DocumentsListViewOperations>> stateSaver;
    private DocumentsAdapter adapter;
    private RecyclerView recyclerView;
    private View progress;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Paginate paginate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.docs_screen_title));
        progress = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(VelrefenSdkConfigManager
                .INSTANCE.getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DocumentsAdapter(getLayoutInflater());
        adapter.setOnFileClickListener(this::onFileClicked);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // A swipe asks the controller to reload; hideLoading later stops the swipe spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            controller.refreshData();
        });

        stateSaver = new StateSaver<>(getSupportFragmentManager());

        // isRestored becomes true when a controller already exists or is found in stateSaver;
        // otherwise a new one is built from the injected models, so those fields must be set
        // before this point.
        boolean isRestored = false;
        if (controller == null) {
            controller = stateSaver.get(CONTROLLER_KEY);
            if (controller == null) {
                controller = new DocumentsListController<>(userModel, loginModel);
            } else {
                isRestored = true;
            }
        } else {
            isRestored = true;
        }
        List<Document> documentList = getIntent().getParcelableArrayListExtra(EXTRA_DOCUMENTS_LIST);
        // Preloaded documents must reach the controller before onTakeView, which then shows them
        // instead of loading pages; an empty list is treated as absent.
        if (documentList != null && !documentList.isEmpty()) {
            controller.setPreloadDocuments(documentList);
        }
        // The view also counts as restored when the system supplied saved state, even if a fresh
        // controller was just built.
        controller.onTakeView(this, isRestored || savedInstanceState != null);
        AnalyticsHelper.sendScreenEvent("Документы");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_files;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void onFileClicked(Document document) {
        // The document is stored first because the download may only happen later, after the
        // permission dialog answers.
        controller.saveDocumentClicked(document);
        // Storage permission is only requested below Android 10
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            boolean canLoad = ExtensionsKt.requestPermissionList(this, PERMISSIONS, 1200);
            if (!canLoad) {
                ExtensionsKt.showNoAccess(this, PERMISSIONS, 1200);
            }
        } else {
            loadDocument();
        }
    }

    @Override
    public void bindPagination() {
        // Each callback checks the controller for null because it is cleared in onDestroy; with no
        // controller nothing loads and the list reports that all items are loaded.
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                if (controller != null) {
                    controller.loadNextPage();
                }
            }

            @Override
            public boolean isLoading() {

                if (controller != null) {
                    return controller.isPageLoading();
                }
                return false;
            }

            @Override
            public boolean hasLoadedAllItems() {
                if (controller != null) {
                    return controller.allPagesLoaded();
                }
                return true;
            }
        };
        // addLoadingListItem(true) shows a loading row at the end of the list while a page is
        // being fetched.
        paginate = Paginate.with(recyclerView, callbacks)
                .setLoadingTriggerThreshold(LOADING_THRESHOLD)
                .addLoadingListItem(true)
                .build();
    }

    @Override
    public void unbindPagination() {
        if (paginate != null) {
            paginate.unbind();
        }
        // Unbinding also empties the adapter, so a later bind starts from an empty list.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<Document> items) {
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearItems() {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Telling Paginate there is no more data removes its loading row; showPaginationLoading turns
     * it back on.
     */
    @Override
    public void hidePaginationLoading() {
        if (paginate != null) {
            paginate.setHasMoreDataToLoad(false);
        }
    }

    @Override
    public void showPaginationLoading() {
        if (paginate != null) {
            paginate.setHasMoreDataToLoad(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is handed to stateSaver after super.onDestroy, then the field is cleared
        // so callbacks that arrive later see null.
        stateSaver.put(TAG, controller);

        controller = null;
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
        // Also ends the swipe-refresh spinner, since the controller calls hideLoading both when a
        // page arrives and when a refresh starts.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadDocument() {
        controller.downloadFile();
    }

    public View getProgress() {
        return progress;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search menu appears only when no preloaded list was passed; an empty extra list
        // still hides it, while onCreate ignores an empty list.
        ArrayList<Document> preloadDocuments = getIntent().getParcelableArrayListExtra(EXTRA_DOCUMENTS_LIST);
        if (preloadDocuments == null) {
            getMenuInflater().inflate(R.menu.search_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        List<Document> cachedFiles = controller.getDocumentList();

        if (item.getItemId() == R.id.search) {
            // Search opens only after at least one page has been cached; otherwise the item is
            // disabled and the event is not consumed.
            if (cachedFiles != null && !cachedFiles.isEmpty()) {
                Intent intent = new Intent(this, DocumentsSearchHostActivity.class);
                startActivity(intent);
                return true;
            } else {
                item.setEnabled(false);
                item.setCheckable(false);
                return false;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1200) {
            // An interrupted request delivers empty results
            if (grantResults.length == 0) {
                return;
            }
            // On denial, haveStoragePermission decides between explaining the need again with
            // showNoAccess and sending the user to the app settings.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadDocument();
            } else if (ExtensionsKt.haveStoragePermission(this, permissions)) {
                ExtensionsKt.showNoAccess(this, permissions, requestCode);
            } else {
                ExtensionsKt.goToSettings(this);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
