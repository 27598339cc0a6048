package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.Request;

/**
 * Wraps a single Request from the constructor; getRequest returns the same reference.
 */
public class RequestItemsInfo {
    private Request mRequest;

    public RequestItemsInfo(Request request) {
        mRequest = request;
    }

    public Request getRequest() {
        return mRequest;
    }
}
