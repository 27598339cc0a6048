/*
 * Implements a quantity stepper with minus and plus buttons, a label showing "count x price", and
 * a tap-to-edit number field. The count is kept between a minimum, 1 by default, and an optional
 * maximum; a negative maximum, -1 by default, means no upper limit. Every path that changes the
 * count or the price ends in updateView. It redraws the label and button states and reports the
 * total to PriceChangeListener.
 */
package ru.velrefen.app.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.velrefen.R;
import ru.velrefen.helpers.StringsHelper;

public class ItemsCounterView extends RelativeLayout {

    private final Button mCounterMinus;
    private final Button mCounterPlus;
    private final EditText mCounterEditText;
    private final TextView mCounterText;
    private final View mMinCountContainer;
    private final TextView mItemMinCountValue;

    private int mCounterValue = 1;
    private int mCounterMinValue = 1;
    private int mCounterMaxValue = -1;
    private float mItemPrice = 0;
    private PriceChangeListener mPriceChangeListener;

    public ItemsCounterView(Context context) {
        this(context, null);
    }

    public ItemsCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.widget_items_counter, this);

        mCounterMinus = this.findViewById(R.id.counter_minus);
        mCounterPlus = this.findViewById(R.id.counter_plus);

        mCounterEditText = this.findViewById(R.id.counter_edit_text);
        mCounterText = this.findViewById(R.id.counter_text);

        mMinCountContainer = findViewById(R.id.min_count_container);
        mItemMinCountValue = findViewById(R.id.item_min_count_value);

        // This first render runs before any listener can be set, so it notifies nobody.
        updateView();
        mCounterMinus.setOnClickListener(v -> {
            // This check matches the enabled state set in updateView, so the count never drops
            // below the minimum.
            if (mCounterValue > mCounterMinValue) {
                mCounterValue--;
                stopEditMode();
                updateView();
            }
        });
        mCounterPlus.setOnClickListener(v -> {
            if ((mCounterMaxValue < 0 || mCounterValue < mCounterMaxValue)) {
                mCounterValue++;
                stopEditMode();
                updateView();
            }
        });

        // The label is swapped for an empty edit field. The setText("") call reaches the text
        // watcher but is skipped because the text is empty.
        mCounterText.setOnClickListener(v -> {
            if (mCounterText.getVisibility() == View.VISIBLE) {
                mCounterText.setVisibility(View.GONE);
                mCounterEditText.setText("");
                mCounterEditText.setVisibility(View.VISIBLE);
                mCounterEditText.requestFocus();
            }
        });

        // The typed number is committed on focus loss, kept within the min and max limits.
        mCounterEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                stopEditMode();

                if (mCounterEditText.getText().toString().length() != 0) {
                    mCounterValue = clampToLimits(Integer.parseInt(mCounterEditText.getText().toString()));
                }
                updateView();
            }
        });

        mCounterEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the Done action or any key-down event. With an empty field the event is
            // still consumed, but edit mode stays open.
            if (mCounterEditText.getVisibility() == View.VISIBLE && (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN))) {

                if (mCounterEditText.getText().toString().length() != 0) {
                    mCounterValue = clampToLimits(Integer.parseInt(mCounterEditText.getText().toString()));
                    stopEditMode();
                    updateView();

                    mCounterEditText.clearFocus();
                    // Clearing the text last leaves an empty field, which the text watcher skips,
                    // so the count set above stands.
                    mCounterEditText.setText(null);

                    hideKeyboard(v);
                }

                return true;
            }
            return false;
        });

        // Updates live while typing, so listeners see every intermediate number, kept within the
        // limits.
        mCounterEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    // Only the count is clamped, not the typed text. With a minimum of 5, typing
                    // 12 first sets 5 on "1", then 12; with a maximum of 10 it ends at 10.
                    mCounterValue = clampToLimits(Integer.parseInt(s.toString()));
                    updateView();
                }
            }
        });
    }

    private void stopEditMode() {
        mCounterText.setVisibility(VISIBLE);
        mCounterEditText.setVisibility(GONE);
    }

    /**
     * The minimum is applied first, and the maximum only when it is 0 or more. With limits 1 and
     * 10, 0 becomes 1 and 15 becomes 10.
     */
    private int clampToLimits(int value) {
        if (value < mCounterMinValue) return mCounterMinValue;
        if (mCounterMaxValue >= 0 && value > mCounterMaxValue) return mCounterMaxValue;
        return value;
    }

    /**
     * Raises the count to the new minimum when it is below it; a count already above the minimum
     * is kept.
     */
    public void setMinValue(int minValue) {
        mCounterMinValue = minValue;
        if (mCounterValue < minValue) {
            mCounterValue = minValue;
            updateView();
        }
    }

    /**
     * A negative value removes the limit and leaves the current value as it is.
     */
    public void setMaxValue(int maxValue) {
        mCounterMaxValue = maxValue;
        if (maxValue >= 0 && mCounterValue > maxValue) {
            mCounterValue = maxValue;
            updateView();
        }
    }

    public void setItemPrice(float itemPrice) {
        mItemPrice = itemPrice;
        updateView();
    }

    /**
     * Returns the count times the unit price as a float; for example, 3 x 2.5 = 7.5.
     */
    public float getTotalPrice() {
        return mCounterValue * mItemPrice;
    }

    public String getCounterValueStr() {
        return String.valueOf(mCounterValue);
    }

    public int getCounterValue() {
        return mCounterValue;
    }

    public void setPriceChangeListener(PriceChangeListener listener) {
        mPriceChangeListener = listener;
    }

    /**
     * Runs after every count or price change, including each keystroke in the edit field, so the
     * listener may be notified many times during one edit.
     */
    private void updateView() {
        Context context = getRootView().getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder(getCounterValueStr());
        builder.append(" x ");
        builder.append(StringsHelper.getFormattedPrice(mItemPrice, "0.##", true));

        // The span starts right after the count, so only " x price" takes the secondary color; in
        // "3 x 2.5" it starts at index 1.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.on_bkg_additional_basic));
        builder.setSpan(foregroundColorSpan, getCounterValueStr().length(), builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mCounterText.setText(builder);
        mCounterMinus.setEnabled(mCounterValue > mCounterMinValue);
        mCounterPlus.setEnabled(mCounterMaxValue < 0 || mCounterValue < mCounterMaxValue);

        // The minimum-count note appears only when the minimum is above 1.
        mMinCountContainer.setVisibility(mCounterMinValue <= 1 ? GONE : VISIBLE);
        if (mCounterMinValue > 1) {
            mItemMinCountValue.setText(String.valueOf(mCounterMinValue));
        }

        if (mPriceChangeListener != null) {
            mPriceChangeListener.onTotalPriceChanged(getTotalPrice(), mCounterValue);
        }
    }

    private void hideKeyboard(View v) {
        Context context = getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }

    public interface PriceChangeListener {
        void onTotalPriceChanged(float totalPrice, int counterValue);
    }
}
