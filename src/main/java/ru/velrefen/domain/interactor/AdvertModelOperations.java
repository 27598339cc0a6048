/*
 * Declares advert operations: a paged news list, loading one advert, paged comments with add, edit
 * and delete, category lookup, per-category notification toggling and the category list. Every
 * method returns void and hands its result to a nested listener or to
 * MVC.ModelOperationsNew.OnErrorListener. Unlike most sibling contracts here, it does not extend
 * MVC.ModelOperations.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AddCommentData;
import ru.velrefen.domain.models.AdvertCategory;
import ru.velrefen.domain.models.AdvertComment;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.EditCommentData;
import ru.velrefen.modern.data.model.Advert;

public interface AdvertModelOperations {
    /**
     * categoryId is a boxed Long, so null can be passed; the listener receives the page plus a
     * flag saying whether a further page exists.
     */
    void getNews(Long categoryId, int page, int count, ActualAdvertsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * The advert id is a String here, while getComments identifies the advert by a long.
     */
    void getAdvert(String advertId, AdvertListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getComments(long advertId, int page, int count, CommentsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * Adding and editing both report through AddAdvertCommentListener with the resulting comment.
     */
    void addComment(List<AttachedFile> attachments, AddCommentData commentData, AddAdvertCommentListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void editComment(long commentId, List<AttachedFile> attachments, EditCommentData commentData, AddAdvertCommentListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void deleteAdvertComment(long commentId, DeleteAdvertCommentListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getCategory(long categoryId, CategoryListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * Success is reported through MVC.ModelOperations.OnSuccessListener even though this interface
     * does not extend MVC.ModelOperations.
     */
    void advertToggleNotifications(long categoryId, boolean value, MVC.ModelOperations.OnSuccessListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener);
    void getCategories(CategoriesListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface ActualAdvertsListener {
        void onActualAdvertsLoaded(List<Advert> adverts, boolean hasNextPage);
    }

    interface AdvertListener {
        void onAdvertLoaded(Advert advert);
    }

    interface CommentsListener {
        void onCommentsListener(List<AdvertComment> comments, boolean hasNext);
    }

    interface AddAdvertCommentListener {
        void onAdvertCommentAdded(AdvertComment comment);
    }

    interface DeleteAdvertCommentListener {
        void onAdvertCommentDeleted(long id);
    }

    interface CategoriesListener {
        void onCategoriesLoaded(List<AdvertCategory> categories);
    }

    interface CategoryListener {
        void onCategoryLoaded(AdvertCategory category);
    }
}
