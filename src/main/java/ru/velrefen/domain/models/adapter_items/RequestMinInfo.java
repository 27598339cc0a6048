package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.Request;

/**
 * Keeps one Request given at construction; getRequest returns that reference unchanged.
 */
public class RequestMinInfo {
    private Request mRequest;

    public RequestMinInfo(Request request) {
        mRequest = request;
    }

    public Request getRequest() {
        return mRequest;
    }
}
