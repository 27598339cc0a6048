package ru.velrefen.domain.models.adapter_items;

import java.util.Date;

/**
 * A month header row in a list of invoices; the Date is any day of that month.
 */
public class Month {
    private Date date;

    public Month(Date date) {
        // The caller's Date object is kept, so changing that Date later changes this month.
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
