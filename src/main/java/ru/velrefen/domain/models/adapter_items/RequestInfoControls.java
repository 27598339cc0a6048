package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.Request;

/**
 * Holds one Request passed to the constructor; getRequest returns that same reference.
 */
public class RequestInfoControls {
    private Request mRequest;

    public RequestInfoControls(Request request) {
        mRequest = request;
    }

    public Request getRequest() {
        return mRequest;
    }
}
