/*
 * Keeps every loaded item in items so a newly attached view can be refilled, while loadNextPage
 * asks the subclass's loadPage for page nextPage and its callback appends the reply to items and
 * to the view. pageLoading and allLoaded gate loadNextPage, so at most one request is pending and
 * none is made after a reply with hasMore false. reloadPages raises loadGeneration, and a callback
 * compares it with the value captured when its request was made, dropping itself when they differ.
 */
package ru.velrefen.app.screens._base.controller;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.domain.interactor.LoginModelOperations;

/**
 * Loads a list page by page: the subclass loads one page and reports it to the ItemsLoader; the
 * pages loaded so far are kept and shown again when the view is taken back.
 */
public abstract class PaginationController<T, V extends PaginationViewOperations<T>> extends BaseController<V>
        implements PaginationControllerOperations<V> {

    /**
     * Receives one loaded page; hasMore tells whether another page can be requested.
     */
    public interface ItemsLoader<T> {
        void onItemsLoaded(List<T> items, boolean hasMore);
    }

    private final List<T> items = new ArrayList<>();
    /**
     * Page the next request asks for; it becomes page + 1 only when a reply from the current
     * generation arrives.
     */
    private int nextPage = 0;
    private boolean pageLoading;
    private boolean allLoaded;
    private int loadGeneration;

    public PaginationController(LoginModelOperations loginModel) {
        super(loginModel);
    }

    public PaginationController(ru.velrefen._legacy.domain.interactor.LoginModelOperations loginModel) {
        super(loginModel);
    }

    public abstract void loadPage(int page, ItemsLoader<T> itemsLoader);

    /**
     * Starts the list over from its first page, without loading; called before each onTakeView.
     */
    public void init() {
        items.clear();
        nextPage = 0;
        allLoaded = false;
        pageLoading = false;
    }

    /**
     * Whether the page loaded last (the one being shown) is the first.
     */
    public boolean isFirstPage() {
        // After page 0 arrives nextPage is 1, so this is true; before any reply it is 0 and this
        // is false.
        return nextPage == 1;
    }

    @Override
    public void onTakeView(V view, boolean isRestoring) {
        super.onTakeView(view, isRestoring);
        view.bindPagination();
        // The view gets a copy rather than the kept list, and an empty list sends nothing.
        if (!items.isEmpty()) view.addItems(new ArrayList<>(items));
    }

    @Override
    public void onLossView() {
        if (isViewAttached()) getView().unbindPagination();
        super.onLossView();
    }

    @Override
    public void loadNextPage() {
        // Repeated calls while a page loads therefore start only one request.
        if (pageLoading || allLoaded) return;
        pageLoading = true;
        final int page = nextPage;
        final int generation = loadGeneration;
        if (isViewAttached()) getView().showPaginationLoading();
        loadPage(page, (loaded, hasMore) -> {
            // A reply to a request made before reloadPages leaves all state to the newer load.
            if (generation != loadGeneration) return;
            pageLoading = false;
            nextPage = page + 1;
            allLoaded = !hasMore;
            // A null page still advances nextPage and clears the loading flag; only the adding is
            // skipped.
            if (loaded != null) items.addAll(loaded);
            if (isViewAttached()) {
                getView().hidePaginationLoading();
                if (loaded != null) getView().addItems(loaded);
            }
        });
    }

    @Override
    public boolean isPageLoading() {
        return pageLoading;
    }

    @Override
    public boolean allPagesLoaded() {
        return allLoaded;
    }

    /**
     * Drops the loaded pages and starts again from the first one.
     */
    @Override
    public void reloadPages() {
        // Raised first so the old pending reply is dropped; pageLoading is then cleared so the
        // loadNextPage below is not blocked by that reply.
        loadGeneration++;
        items.clear();
        nextPage = 0;
        allLoaded = false;
        pageLoading = false;
        if (isViewAttached()) getView().clearItems();
        loadNextPage();
    }
}
