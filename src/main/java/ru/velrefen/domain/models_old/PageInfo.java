/*
 * Holds one page of results of type T, with its page number, total, page count and a flag for more
 * pages. The fields have getters only, and the no-argument constructor leaves every field at its
 * default.
 */
package ru.velrefen.domain.models_old;

import java.util.List;

public class PageInfo<T> {
    private int page;
    private int total;
    private int pageTotal;
    private boolean hasMore;
    private List<T> results;

    public PageInfo() {
    }

    /**
     * Takes total before page. pageTotal is not an argument, so it stays 0 for objects built here.
     */
    public PageInfo(int total, int page, List<T> results, boolean hasMore) {
        this.total = total;
        this.page = page;
        this.results = results;
        this.hasMore = hasMore;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<T> getResults() {
        return results;
    }
}
