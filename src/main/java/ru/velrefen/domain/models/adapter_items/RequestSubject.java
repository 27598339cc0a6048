package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.Request;

/**
 * Stores one Request from the constructor; getRequest returns the same reference.
 */
public class RequestSubject {
    private Request mRequest;

    public RequestSubject(Request request) {
        mRequest = request;
    }

    public Request getRequest() {
        return mRequest;
    }
}
