/*
 * The actions the review screen asks of its controller: take the request, build the form, keep a
 * pending photo path, add or remove photos, and submit the review.
 */
package ru.velrefen.app.screens.requests.details.review;

import android.net.Uri;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.Request;

public interface SetRequestReviewControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    void getData();
    void sendReview();
    void setNewPhotoPath(String path);
    String getNewPhotoPath();
    void addPhoto(Uri uri);
    void removePhoto(AttachedFile photo);
    void setRequest(Request request);
}
