/*
 * Downloads a file given its url and name, reporting a path String on success or a failure to the
 * error listener.
 */
package ru.velrefen.domain.interactor;

import ru.velrefen.app.screens._base.controller.MVC;

public interface FileModelOperations extends MVC.ModelOperations {

	void downloadFile(String url, String name, DownloadListener downloadListener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface DownloadListener {
        void onDownloaded(String path);
    }
}
