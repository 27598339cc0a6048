/*
 * The callbacks the review controller makes on its view: redraw the form from a Review, and close
 * after a successful send.
 */
package ru.velrefen.app.screens.requests.details.review;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.Review;

public interface SetRequestReviewViewOperations extends MVC.ViewOperations {
    void showForm(Review review);
    void closeWithSuccess(Review review);
}
