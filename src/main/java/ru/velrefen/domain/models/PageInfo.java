/*
 * A read-only page of results of type T with paging counters: page number, totals and a hasMore
 * flag. Only getters are exposed, and nothing here sets the fields.
 */
package ru.velrefen.domain.models;

import java.util.List;

public class PageInfo<T> {
    private int page;
    private int total;
    private int pageTotal;
    private boolean hasMore;
    private List<T> results;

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
