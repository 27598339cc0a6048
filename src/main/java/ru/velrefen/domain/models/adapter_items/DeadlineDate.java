/*
 * Holds one Date fixed by the constructor. The getter returns that same mutable Date instance, not
 * a copy.
 */
package ru.velrefen.domain.models.adapter_items;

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
