/*
 * Runs the review form for one request. The fragment passes the request in with setRequest before
 * onTakeView, and the first attach builds a Review prefilled with any earlier rating and comment.
 * Each later attach redraws that same Review, so edits made so far are kept. Photo add and remove
 * change that Review and redraw it through showForm. sendReview submits only the rating and
 * comment through the request model. On success it logs an analytics event and, if a view is still
 * attached, closes the form.
 */
package ru.velrefen.app.screens.requests.details.review;

import android.net.Uri;

import java.util.ArrayList;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.RateInfo;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.Review;
import ru.velrefen.helpers.AnalyticsHelper;

public class SetRequestReviewController<V extends SetRequestReviewViewOperations> extends BaseController<V>
        implements SetRequestReviewControllerOperations<V> {

    private final RequestModelOperations requestModel;

    /**
     * Set through setRequest before the first onTakeView, because getData reads its id and rate
     * info.
     */
    private Request request;
    /**
     * Null until getData first runs. After that it is the one object that the form, the photo
     * edits and sendReview all read and write.
     */
    private Review review;
    /**
     * Stored by setNewPhotoPath and returned as-is by getNewPhotoPath; nothing else in this class
     * reads it.
     */
    private String newPhotoPath;

    public SetRequestReviewController(RequestModelOperations requestModel, LoginModelOperations loginModel) {
        super(loginModel);
        this.requestModel = requestModel;
    }
    @Override
    public void onTakeView(V view, boolean isAfterRotation) {
        super.onTakeView(view, isAfterRotation);
        // A Review already exists when the view re-attaches, so it is redrawn instead of rebuilt;
        // rebuilding would drop the rating, comment and photos entered so far.
        if (review != null) {
            getView().showForm(review);
        } else {
            getData();
        }
    }

    @Override
    public void getData() {
        // The empty photo list gives addPhoto and removePhoto a list to work on from the start.
        review = new Review();
        review.setAttachedPhotoFiles(new ArrayList<>());
        review.setRequestId(request.getId());

        // A request rated before opens with that rating and comment. An unrated one opens with the
        // Review's default values.
        if (request.getRateInfo() != null) {
            review.setRating(request.getRateInfo().getValue());
            review.setComment(request.getRateInfo().getComment());
        }

        getView().showForm(review);
    }

    @Override
    public void sendReview() {
        getView().showLoadingDialog(App.Companion.getContext().getString(R.string.review_sending));

        // Only the rating and comment go into RateInfo, with null as its first argument; photos
        // attached to the review are not part of what is sent.
        final RateInfo rateInfo = new RateInfo(null, review.getRating(), review.getComment());

        // The success lambda's parameter shadows the request field and is not read. The callbacks
        // may run after the view has gone, hence the attach check below.
        requestModel.setRequestRating(
                request.getId(),
                rateInfo,
                request -> {
                    AnalyticsHelper.sendEvent("Каталог услуг",
                            "ticket: Оценена заявка",
                            String.valueOf(review.getRating()));

                    // Skips the view calls if the view detached while the request was in flight;
                    // the analytics event above is sent either way.
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        getView().closeWithSuccess(review);
                    }
                },
                this::handleError
        );
    }

    @Override
    public void setNewPhotoPath(String path) {
        this.newPhotoPath = path;
    }

    @Override
    public String getNewPhotoPath() {
        return newPhotoPath;
    }

    @Override
    public void addPhoto(Uri photoUri) {
        // A null URI changes nothing and skips the redraw.
        if (photoUri != null) {
            review.addPhoto(new AttachedFile(photoUri));
            getView().showForm(review);
        }
    }

    @Override
    public void removePhoto(AttachedFile photo) {
        review.removePhoto(photo);
        getView().showForm(review);
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }
}
