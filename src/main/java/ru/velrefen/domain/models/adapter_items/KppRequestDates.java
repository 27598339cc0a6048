/*
 * Wraps one Request given at construction; getRequest returns that same reference.
 */
package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.Request;

public class KppRequestDates {
    private Request mRequest;

    public KppRequestDates(Request request) {
        mRequest = request;
    }

    public Request getRequest() {
        return mRequest;
    }
}
