/*
 * Feeds a RecyclerView on the payments screen with a mixed list of items. getItemViewType picks a
 * FieldTypes ordinal from each item's class, and for auto-payment items also from whether the
 * auto-payment is on. onCreateViewHolder turns that ordinal back into a constant to build the
 * matching holder, and onBindViewHolder casts both the item and the holder for that same constant.
 * The debtor flag and the click, state and e-mail listeners are kept as fields and handed to
 * holders during binding, so the setters should be called before rows are bound.
 */
package ru.velrefen.app.screens.payment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.app.screens.payment.viewholder.AutoPaymentOffViewHolder;
import ru.velrefen.app.screens.payment.viewholder.AutoPaymentOnViewHolder;
import ru.velrefen.app.screens.payment.viewholder.NoAccountPaymentsViewHolder;
import ru.velrefen.app.screens.payment.viewholder.PaymentViewHolder;
import ru.velrefen.app.screens.payment.viewholder.PaymentsAddressViewHolder;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.Payment;
import ru.velrefen.domain.models.adapter_items.AddressPaymentInfo;
import ru.velrefen.domain.models.adapter_items.AutoPaymentInfo;
import ru.velrefen.domain.models.adapter_items.NoPayments;

public class PaymentsAdapter extends MainAdapter {
    /**
     * Passed unchanged to each address row when it is bound; it is fixed at construction and has
     * no setter.
     */
    private Boolean isDebtor;
    private PaymentsAddressViewHolder.OnPayClickListener mOnPayClickListener;
    private AutoPaymentOnViewHolder.OnStateChangeListener onStateOnChangeListener;
    private AutoPaymentOffViewHolder.OnStateChangeListener onStateOffChangeListener;
    private PaymentViewHolder.OnRepeatPaymentClickListener mOnRepeatPaymentClickListener;

    public PaymentsAdapter(LayoutInflater inflater, Boolean isDebtor) {
        super(inflater);
        this.isDebtor = isDebtor;
    }

    @NonNull
    @Override
    // Создаем view holder в зависимости отпереданного типа записи и инфлейтим соответствующий шаблон
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The int is an ordinal returned by getItemViewType, so the two stay in step only while
        // FieldTypes keeps its order; for example, 3 maps back to AUTO_PAYMENT_ON.
        FieldTypes type = FieldTypes.values()[viewType];
        RecyclerView.ViewHolder viewHolder = null;
        switch (type) {
            case ADDRESS:
                viewHolder = new PaymentsAddressViewHolder(getInflater(), parent);
                break;
            case PAYMENT:
                // Unlike the other cases, the payment row's layout is inflated here and the
                // finished view is handed to the holder.
                viewHolder = new PaymentViewHolder(
                        inflater.inflate(R.layout.item_payment, parent, false));
                break;
            case NO_PAYMENTS:
                viewHolder = new NoAccountPaymentsViewHolder(getInflater(), parent);
                break;
            case AUTO_PAYMENT_ON:
                viewHolder = new AutoPaymentOnViewHolder(getInflater(), parent);
                break;
            case AUTO_PAYMENT_OFF:
                viewHolder = new AutoPaymentOffViewHolder(getInflater(), parent);
                break;
        }
        return viewHolder;
    }

    @Override
    // Заполняем соответствующие view holder посредством данных определяя тип по позиции
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object object = getItems().get(position);
        // The type is recomputed from the same item rather than read from the holder, so the casts
        // below match what onCreateViewHolder built for this position as long as the item list has
        // not changed in between.
        FieldTypes type = FieldTypes.values()[getItemViewType(position)];
        switch (type) {
            case ADDRESS:
                ((PaymentsAddressViewHolder) holder).bind((AddressPaymentInfo) object, isDebtor, mOnPayClickListener);
                break;
            case PAYMENT:
                ((PaymentViewHolder) holder).bind((Payment) object, mOnRepeatPaymentClickListener);
                break;
            case NO_PAYMENTS:
                ((NoAccountPaymentsViewHolder) holder)
                        .bind(((NoPayments) object).getServiceType());
                break;
            case AUTO_PAYMENT_ON:
                ((AutoPaymentOnViewHolder) holder).bind((AutoPaymentInfo) object, onStateOnChangeListener, onSetEmailListener);
                break;
            case AUTO_PAYMENT_OFF:
                ((AutoPaymentOffViewHolder) holder).bind((AutoPaymentInfo) object, onStateOffChangeListener);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItems().get(position);
        if (object instanceof AddressPaymentInfo) return FieldTypes.ADDRESS.ordinal();
        else if (object instanceof Payment) return FieldTypes.PAYMENT.ordinal();
        else if (object instanceof NoPayments) return FieldTypes.NO_PAYMENTS.ordinal();
        else if (object instanceof AutoPaymentInfo) {
            // An item whose AutoPayment is null counts as off, so it gets the AUTO_PAYMENT_OFF row
            // and isOn() is never called on null.
            AutoPayment autoPayment = ((AutoPaymentInfo) object).getAutoPayment();
            return autoPayment != null && autoPayment.isOn() ? FieldTypes.AUTO_PAYMENT_ON.ordinal() : FieldTypes.AUTO_PAYMENT_OFF.ordinal();
        }
        // Any other item class gets -1, which matches no FieldTypes constant.
        return -1;
    }

    /**
     * Listener fields are read each time a row is bound, so rows that are already bound do not see
     * a later setter call until they are bound again.
     */
    public void setOnPayClickListener(PaymentsAddressViewHolder.OnPayClickListener onPayClickListener) {
        this.mOnPayClickListener = onPayClickListener;
    }

    public void setOnStateOnChangeListener(AutoPaymentOnViewHolder.OnStateChangeListener onStateChangeListener) {
        onStateOnChangeListener = onStateChangeListener;
    }

    public void setOnStateOffChangeListener(AutoPaymentOffViewHolder.OnStateChangeListener onStateChangeListener) {
        onStateOffChangeListener = onStateChangeListener;
    }

    public void setOnRepeatPaymentClickListener(PaymentViewHolder.OnRepeatPaymentClickListener onRepeatPaymentClickListener) {
        mOnRepeatPaymentClickListener = onRepeatPaymentClickListener;
    }

    private AutoPaymentOnViewHolder.OnSetEmailAutoPayment onSetEmailListener;

    public void setOnSetEmailListener(AutoPaymentOnViewHolder.OnSetEmailAutoPayment onSetEmailListener) {
        this.onSetEmailListener = onSetEmailListener;
    }

    // Поле, хранящее имена типов записей
    enum FieldTypes {
        /**
         * The constant order defines the view-type ints: ADDRESS is 0, PAYMENT 1, NO_PAYMENTS 2,
         * AUTO_PAYMENT_ON 3 and AUTO_PAYMENT_OFF 4. Adding or reordering constants changes these
         * values.
         */
        ADDRESS, PAYMENT, NO_PAYMENTS, AUTO_PAYMENT_ON, AUTO_PAYMENT_OFF
    }
}
