/*
 * Holds one Date supplied at construction. The getter returns that same mutable Date object, not a
 * copy.
 */
package ru.velrefen.domain.models_old.adapter_items;

import java.util.Date;

public class DeadlineDate {

    private Date deadlineDate;

    public DeadlineDate(Date deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public Date getDeadlineDate() {
        return deadlineDate;
    }
}
