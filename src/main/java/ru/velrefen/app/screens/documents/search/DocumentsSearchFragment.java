/*
 * Document search screen. It injects the search and login models, builds a controller from them,
 * and shows the results in a list backed by DocumentsAdapter. showResults unwraps each
 * SearchResult to its Document and replaces the adapter's items. A tapped document is downloaded
 * only when the permissions for the running Android version are granted; otherwise the permission
 * screen opens with request code 1200. Denied results for that code lead to a no-access message or
 * to the app settings.
 */
package ru.velrefen.app.screens.documents.search;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen.app.screens.documents.adapter.DocumentsAdapter;
import ru.velrefen.app.screens.permissions.PermissionsActivity;
import ru.velrefen.app.screens.search.GlobalSearchControllerOperations;
import ru.velrefen.app.screens.search.GlobalSearchViewOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.SearchModelOperations;
import ru.velrefen.domain.models.Document;
import ru.velrefen.domain.models.SearchResult;
import ru.velrefen.helpers.MediaHelper;
import ru.velrefen.utils.ExtensionsKt;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DocumentsSearchFragment extends Hilt_DocumentsSearchFragment {

    /**
     * Chosen by API level: Android 13 and up ask only for image media access, Android 10 to 12 for
     * read storage, and older versions for both write and read storage.
     */
    private final String[] PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_IMAGES} : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Inject
    SearchModelOperations documentSearchModel;

    @Inject
    LoginModelOperations loginModel;

    private DocumentsAdapter mDocumentsAdapter;

    @Override
    public GlobalSearchControllerOperations<GlobalSearchViewOperations> getController() {
        // Each call builds a new controller over the same injected models, so injection must have
        // happened before this is called.
        return new DocumentsSearchController<>(documentSearchModel, loginModel);
    }

    @Override
    public void initResults(View view) {
        super.initResults(view);
        // The adapter exists only after this method runs, so showResults must not be called before
        // initResults.
        mDocumentsAdapter = new DocumentsAdapter(requireActivity().getLayoutInflater());
        mDocumentsAdapter.setOnFileClickListener(this::onFileClicked);
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultsRecyclerView.setAdapter(mDocumentsAdapter);
    }

    @Override
    public void showResults(List<SearchResult> results) {
        // A null list leaves the shown results unchanged, while an empty list clears them.
        if (results != null) {
            List<Document> items = new ArrayList<>(results.size());
            for (SearchResult result: results) {
                // Every result's data must be a Document, or the cast throws.
                items.add((Document) result.getData());
            }
            mDocumentsAdapter.setItems(items);
            // The whole list is refreshed because the new results may differ at any position.
            mDocumentsAdapter.notifyDataSetChanged();
        }
    }

    private void onFileClicked(Document document) {
        // If requestPermissionList returns false, the help screen opens with code 1200. Otherwise
        // the file at the document URL is downloaded, with the document name passed for all three
        // name arguments.
        if (!ExtensionsKt.requestPermissionList(requireActivity(), PERMISSIONS, 1200)) {
            PermissionsActivity.startActivityForResult(this, 1200, R.string.permissions_string_storage_help_text, PERMISSIONS);
        } else {
            MediaHelper.downloadFile(document.getUrl(), document.getName(), document.getName(), document.getName());
        }
    }

    @Override
    public String getHint() {
        return requireActivity().getString(R.string.enter_document_name);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 1200, which onFileClicked uses, is handled here; other codes go to the
        // superclass. A grant triggers no download, so the user must tap again. An empty result
        // array, which Android delivers for an interrupted request, counts as a denial.
        if (requestCode == 1200) {
            if ((grantResults.length == 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                // The outcome of haveStoragePermission picks between showNoAccess, which gets the
                // same permissions and code, and goToSettings.
                if (ExtensionsKt.haveStoragePermission(requireContext(), PERMISSIONS)) {
                    ExtensionsKt.showNoAccess(requireActivity(), PERMISSIONS, 1200);
                } else {
                    ExtensionsKt.goToSettings(requireContext());
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected int getHintTextColor() {
        // The hint and the typed text share one colour resource.
        return R.color.on_bkg_additional_header;
    }

    @Override
    protected int getTextColor() {
        return R.color.on_bkg_additional_header;
    }
}
