/*
 * Hosts document search, adding only the layout resource the base activity asks for.
 */
package ru.velrefen.app.screens.documents.search;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppActivity;

public class DocumentsSearchHostActivity extends AppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_host_document_search;
    }

}
