/*
 * Mixed-row adapter for the QR screens. It can show a scan/input button header, payment rows and a
 * show-all button. Each list item's class picks its FieldTypes constant, and that constant's
 * ordinal serves as the RecyclerView view type. onCreateViewHolder and onBindViewHolder turn the
 * ordinal back into the constant, build or fill the matching holder, and cast the item to its
 * type. The stored listeners are passed to holders only when a row is bound.
 */
package ru.velrefen.app.screens.qr.payments.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.QrPayment;
import ru.velrefen.domain.models.adapter_items.PaymentLoadMore;
import ru.velrefen.domain.models.adapter_items.QrHeader;

public class QrPaymentsAdapter extends MainAdapter {

  private QrButtonViewHolder.OnQrButtonClickListener onQrButtonClickListener;
  private QrPaymentViewHolder.OnQrPaymentClickListener onQrPaymentClickListener;
  private QrPaymentViewHolder.OnQrRepeatPaymentClickListener onQrRepeatPaymentClickListener;
  private ShowAllQrPaymentsViewHolder.OnShowAllQrPaymentsButtonClickListener onShowAllQrPaymentsButtonClickListener;

  public QrPaymentsAdapter(LayoutInflater layoutInflater) {
    super(layoutInflater);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // An item of any other class yields view type -1 here, and values()[-1] then throws, so the
    // item list may hold only QrHeader, QrPayment or PaymentLoadMore.
    FieldTypes fieldType = FieldTypes.values()[viewType];

    SelfInflatingViewHolder viewHolder = null;

    switch (fieldType) {
      case PAYMENT:
        viewHolder = new QrPaymentViewHolder(getInflater(), parent);
        break;
      case QR_BUTTON_HEADER:
        viewHolder = new QrButtonViewHolder(getInflater(), parent);
        break;
      case SHOW_ALL_BUTTON:
        viewHolder = new ShowAllQrPaymentsViewHolder(getInflater(), parent);
        break;
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The type is recomputed from the item itself, so the casts below always match the holder
    // built for that same item type.
    FieldTypes type = FieldTypes.values()[getItemViewType(position)];
    Object item = getItems().get(position);

    switch (type) {
      case PAYMENT:
        ((QrPaymentViewHolder)holder).bind((QrPayment)item, onQrPaymentClickListener, onQrRepeatPaymentClickListener);
        break;
      case QR_BUTTON_HEADER:
        ((QrButtonViewHolder)holder).bind(onQrButtonClickListener);
        break;
      case SHOW_ALL_BUTTON:
        ((ShowAllQrPaymentsViewHolder)holder).bind(onShowAllQrPaymentsButtonClickListener);
        break;
    }
  }

  @Override
  public int getItemViewType(int position) {
    Object item = getItems().get(position);
    // The checks map classes to enum constants; reordering the enum changes the ordinals, but both
    // directions use the same mapping, so they stay consistent.
    if (item instanceof QrHeader) {
      return FieldTypes.QR_BUTTON_HEADER.ordinal();
    } else if (item instanceof QrPayment) {
      return FieldTypes.PAYMENT.ordinal();
    } else if (item instanceof PaymentLoadMore) {
      return FieldTypes.SHOW_ALL_BUTTON.ordinal();
    } else return -1;
  }

  /**
   * Listeners are read at bind time, so setting one after rows are on screen affects only rows
   * bound afterwards.
   */
  public void setOnQrButtonClickListener(QrButtonViewHolder.OnQrButtonClickListener onQrButtonClickListener) {
    this.onQrButtonClickListener = onQrButtonClickListener;
  }

  public void setOnQrPaymentClickListener(QrPaymentViewHolder.OnQrPaymentClickListener onQrPaymentClickListener) {
    this.onQrPaymentClickListener = onQrPaymentClickListener;
  }

  public void setOnShowAllQrPaymentsButtonClickListener(ShowAllQrPaymentsViewHolder.OnShowAllQrPaymentsButtonClickListener onShowAllQrPaymentsButtonClickListener) {
    this.onShowAllQrPaymentsButtonClickListener = onShowAllQrPaymentsButtonClickListener;
  }

  public void setOnQrRepeatPaymentClickListener(QrPaymentViewHolder.OnQrRepeatPaymentClickListener onQrRepeatPaymentClickListener) {
    this.onQrRepeatPaymentClickListener = onQrRepeatPaymentClickListener;
  }

  enum FieldTypes {
    QR_BUTTON_HEADER,
    PAYMENT,
    SHOW_ALL_BUTTON
  }
}
