/*
 * Parcelable, read-only view of a payment: creation date, service type, client, sum, insurance,
 * status and transaction id, plus helpers that format it for display. Fields are filled only from
 * a Parcel, and the constructor must read them in the order writeToParcel writes them. The display
 * helpers use the application context to map the status string to a localised label and a colour.
 * They also convert the server date string into a Date.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import java.util.Date;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.helpers.DatesHelper;

public class Payment implements Parcelable {

    /**
     * Status values recognised by getStatusStr and getStatusColor; any other string is treated as
     * unknown.
     */
    public final static String STATUS_PAID = "PAID";
    public final static String STATUS_PROCESSING = "PROCESSING";
    public final static String STATUS_DECLINED = "DECLINED";

    private int id;
    /**
     * Server date string; it is parsed again on every call to getCreationDateObject.
     */
    private final String creationDate;
    private String serviceType;
    private final Client client;
    private final double paymentSum;
    private final double paymentInsurance;
    private final String status;
    private final String transactionalId;

    /**
     * The order here must match writeToParcel: id, date, service type, client, sum, insurance,
     * status, transaction id.
     */
    protected Payment(Parcel in) {
        id = in.readInt();
        creationDate = in.readString();
        serviceType = in.readString();
        client = in.readParcelable(Client.class.getClassLoader());
        paymentSum = in.readDouble();
        paymentInsurance = in.readDouble();
        status = in.readString();
        transactionalId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(creationDate);
        dest.writeString(serviceType);
        dest.writeParcelable(client, flags);
        dest.writeDouble(paymentSum);
        dest.writeDouble(paymentInsurance);
        dest.writeString(status);
        dest.writeString(transactionalId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    /**
     * Parses the raw date with its time zone and formats it for the client each time it is called.
     */
    public String getFormattedCreationDate() {
        return DatesHelper.getClientDateTime(getCreationDateObject());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getCreationDateObject() {
        return DatesHelper.initDatesWithTimeZone(creationDate);
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    // Sum in minor currency units
    public long getPaymentSum() {
        // Multiplies by 100 and rounds to the nearest whole unit, which absorbs double error. For
        // example, 10.5 gives 1050, and 99.99 may multiply to slightly under 9999 but still rounds
        // to 9999.
        return Math.round(paymentSum * 100.0);
    }

    public double getPaymentSumDouble() {
        return paymentSum;
    }

    public double getPaymentInsuranceDouble() {
        return paymentInsurance;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        // A null status yields an empty label, while an unrecognised status gets the unknown
        // label.
        if (status == null) return "";
        int statusTextRes;
        switch (status) {
            case STATUS_PAID:
                statusTextRes = R.string.title_payment_state_key_paid;
                break;
            case STATUS_PROCESSING:
                statusTextRes = R.string.title_payment_state_key_processing;
                break;
            case STATUS_DECLINED:
                statusTextRes = R.string.title_payment_state_key_declined;
                break;
            default:
                statusTextRes = R.string.title_payment_state_key_unknown;
        }
        return App.Companion.getContext().getString(statusTextRes);
    }

    /**
     * Returns a resolved colour int, not a resource id. Null and unrecognised statuses share the
     * neutral colour.
     */
    public int getStatusColor() {
        int color;
        if (status == null) {
            color = R.color.on_bkg_additional_basic;
        } else {
            switch (status) {
                case STATUS_PAID:
                    color = R.color.statuses_success;
                    break;
                case STATUS_PROCESSING:
                    color = R.color.statuses_waiting;
                    break;
                case STATUS_DECLINED:
                    color = R.color.statuses_alert;
                    break;
                default:
                    color = R.color.on_bkg_additional_basic;
            }
        }
        return ContextCompat.getColor(App.Companion.getContext(), color);
    }

    @Override
    public String toString() {
        return "Payment{" +
                "id=" + id +
                ", creationDate=\'" + creationDate + '\'' +
                ", serviceType=\'" + serviceType + '\'' +
                ", client=" + client +
                ", paymentSum=" + paymentSum +
                ", status=\'" + status + '\'' +
                ", transactionalId=\'" + transactionalId + '\'' +
                '}';
    }
}
