/*
 * Shows a meter reading as one digit box per slot, split into an integer group and a fraction
 * group around a separator. setMask builds the boxes, setValue spreads a string over them, and
 * getValue joins them back into a trimmed number. Per-slot text watchers move a typed digit into
 * place and shift focus forward or back. Rx subscriptions debounce each box's changes and report
 * the joined value to the ValueChangeListener until the view leaves the window.
 */
package ru.velrefen.app.widgets;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import ru.velrefen.R;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class UpdatedCounterValueView extends RelativeLayout {

    /**
     * Holds the text-change subscription of every slot built, and is cleared on detach.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private final LinearLayout floorSlotsContainer;

    private final TextView separatorSlots;

    private final LinearLayout fractionSlotsContainer;

    private ValueChangeListener valueChangeListener;

    public UpdatedCounterValueView(Context context) {
        this(context, null);
    }

    public UpdatedCounterValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.widget_updated_counter_value, this);
        floorSlotsContainer = (LinearLayout) findViewById(R.id.counter_value_floor_container);
        separatorSlots = (TextView) findViewById(R.id.text_view_separator);
        fractionSlotsContainer = (LinearLayout) findViewById(R.id.counter_value_fraction_container);
    }

    public void setMask(String mask) {
        // The mask's digit counts become the slot counts. For example, "000000.000" gives 6
        // integer slots and 3 fraction slots.
        SeparatedValue sm = new SeparatedValue(mask);
        setMask(sm.floorPart.length(), sm.fractionPart.length());
    }

    public void setMask(int floorLength, int fractionLength) {
        floorSlotsContainer.removeAllViews();
        fractionSlotsContainer.removeAllViews();
        // Layout weights follow the digit counts, so each group's width is proportional to its
        // number of slots.
        LinearLayout.LayoutParams paramsIntegerPart = (LinearLayout.LayoutParams) floorSlotsContainer.getLayoutParams();
        paramsIntegerPart.weight = floorLength;
        floorSlotsContainer.setLayoutParams(paramsIntegerPart);
        LinearLayout.LayoutParams paramsFractionPart = (LinearLayout.LayoutParams) fractionSlotsContainer.getLayoutParams();
        paramsFractionPart.weight = fractionLength;
        fractionSlotsContainer.setLayoutParams(paramsFractionPart);
        if (fractionLength == 0) {
            separatorSlots.setVisibility(GONE);
        } else {
            separatorSlots.setVisibility(VISIBLE);
        }
        // The slots are rebuilt from scratch, so any previously entered digits are lost.
        constructSlots(floorLength, fractionLength);
    }

    public void setFloor(int length) {
        // The current fraction slot count is kept by reading the child count, and all digits are
        // reset.
        setMask(length, getFractionLength());
    }

    public void setFraction(int length) {
        setMask(getFloorLength(), length);
    }

    public int getFloorLength() {
        return floorSlotsContainer.getChildCount();
    }

    public int getFractionLength() {
        return fractionSlotsContainer.getChildCount();
    }

    public void setValue(String value) {
        SeparatedValue sv = new SeparatedValue(value);

        int floorPrefix = 0;
        int value_len = sv.floorPart.length();
        int count = floorSlotsContainer.getChildCount();
        // Integer digits are right-aligned and padded with leading "0". With 5 slots and "123",
        // floorPrefix is 2 and the slots read 0,0,1,2,3. A value longer than the slots gives
        // prefix 0 and shows only its first digits.
        if (count >= value_len) {
            floorPrefix = count - value_len;
        }
        for (int i = 0; i < floorSlotsContainer.getChildCount(); ++i) {
            View child = floorSlotsContainer.getChildAt(i);
            if (child instanceof EditText) {
                if (i >= floorPrefix) {
                    TextView editText = (TextView) child;
                    editText.setText(sv.floorPart.substring(i - floorPrefix, i - floorPrefix + 1));
                } else {
                    ((TextView) child).setText("0");
                }
            }
        }

        // Fraction digits are left-aligned. Missing digits become "0" and extra digits are
        // dropped.
        value_len = sv.fractionPart.length();
        for (int i = 0; i < fractionSlotsContainer.getChildCount(); ++i) {
            View child = fractionSlotsContainer.getChildAt(i);
            if (child instanceof EditText) {
                if (i < value_len) {
                    ((TextView) child).setText(sv.fractionPart.substring(i, i + 1));
                } else {
                    ((TextView) child).setText("0");
                }
            }
        }
    }

    /**
     * Only the integer group's background changes; the fraction group keeps its own.
     */
    public void setErrorColorContainer() {

            if (floorSlotsContainer != null) {
                floorSlotsContainer.setBackgroundResource(R.drawable.counter_window_red);
            }
        }

    public void setDefaultColorContainer() {

            if (floorSlotsContainer != null) {
                 floorSlotsContainer.setBackgroundResource(R.drawable.updated_window_counter);
            }
        }


    public String getValue() {
        StringBuilder value = new StringBuilder();

        // Leading "0" slots are skipped until the first other digit, after which zeros are kept.
        boolean nonNullFloor = false;
        for (int i = 0; i < floorSlotsContainer.getChildCount(); ++i) {
            String newPart = ((TextView) floorSlotsContainer.getChildAt(i)).getText().toString();
            if(!"0".equalsIgnoreCase(newPart)) nonNullFloor =true;
            if(nonNullFloor) value.append(newPart);
        }

        value.append('.');
        for (int i = 0; i < fractionSlotsContainer.getChildCount(); ++i) {
            value.append(((TextView) fractionSlotsContainer.getChildAt(i)).getText().toString());
        }
        // Trailing zeros are stripped, then a dangling dot. Slots 0,0,1,2,0 with 5,0,0 give
        // "120.500", then "120.5". With no fraction slots, "120." stops at the dot, which shields
        // the integer zeros, and becomes "120". When every slot is zero, the result is "".
        int zeroIndex = value.lastIndexOf("0");
        while (zeroIndex == value.length() - 1) {
            value.deleteCharAt(zeroIndex);
            zeroIndex = value.lastIndexOf("0");
        }
        int indexDot = value.indexOf(".");
        if (indexDot == value.length() - 1) {
            value.deleteCharAt(indexDot);
        }

        return value.toString();
    }

    public void setValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    private void constructSlots(int floorLength, int fractionLength) {
        // Slots are inflated through the SDK's application context. If no inflater is returned, no
        // slots are built and both groups stay empty.
        LayoutInflater layoutInflater = (LayoutInflater) VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) {
            return;
        }

        for (int i = 0; i < floorLength; ++i) {
            AlwaysEndCursorEditText editText = (AlwaysEndCursorEditText) layoutInflater.inflate(R.layout.item_slot, floorSlotsContainer, false);
            // Slots start selected, and focusing a slot later clears this flag up to that slot.
            editText.setSelected(true);
            setTextWatcher(editText);
            floorSlotsContainer.addView(editText, i);
        }

        for (int i = 0; i < fractionLength; ++i) {
            AlwaysEndCursorEditText editText = (AlwaysEndCursorEditText) layoutInflater.inflate(R.layout.item_red_slot, fractionSlotsContainer, false);
            editText.setSelected(true);
            setTextWatcher(editText);
            fractionSlotsContainer.addView(editText, i);
        }

        // This runs after the watchers are attached, so the "0" written into each integer slot
        // there also goes through the Rx pipeline.
        constructSlotsFocusBehaviour();
    }

    private void setTextWatcher(final AlwaysEndCursorEditText editText) {
        // The 10 ms debounce merges the burst caused by a watcher rewriting a slot right after a
        // keystroke into one report. Each report carries the whole joined value from getValue, not
        // the single slot's text. Errors are swallowed.
        subscriptions.add(RxTextView.textChanges(editText)
                .debounce(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (valueChangeListener != null) {
                        valueChangeListener.onValueChanged(getValue());
                    }
                }, T -> {
                    // TODO: обработать ошибку
                }));
    }

    private void constructSlotsFocusBehaviour() {
        //floorSlotsContainer
        for (int i = 0; i < floorSlotsContainer.getChildCount(); ++i) {
            final AlwaysEndCursorEditText editText = (AlwaysEndCursorEditText) floorSlotsContainer.getChildAt(i);
            editText.setText("0");
            final int editTextPosition = i;
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // A typed digit is appended to the one already in the slot, so "3" becomes
                    // "37". Keeping the text after the first character leaves "7", and focus moves
                    // to the next slot or to the first fraction slot. The rewrite re-enters with
                    // length 1 and matches neither branch, so it does not loop.
                    if (s != null && s.length() > 1) {
                        editText.setText(s.subSequence(1, s.length()));
                        if (editTextPosition + 1 < floorSlotsContainer.getChildCount()) {
                            floorSlotsContainer.getChildAt(editTextPosition + 1).requestFocus();
                        } else if (fractionSlotsContainer.getChildCount() > 0) {
                            fractionSlotsContainer.getChildAt(0).requestFocus();
                        }
                    } else if (s == null || s.length() == 0) {
                        editText.setText("0");
                        if (editTextPosition - 1 >= 0) {
                            floorSlotsContainer.getChildAt(editTextPosition - 1).requestFocus();
                        }
                    }
                }
            });

            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    editText.setSelected(false);
                    // Focusing an integer slot marks the container selected and unselects the
                    // slots from the start up to this one.
                    verifyFloorPartAfterClick(editTextPosition);
                }
            });
        }

        //fractionSlotsContainer
        for (int i = 0; i < fractionSlotsContainer.getChildCount(); ++i) {
            final AlwaysEndCursorEditText editText = (AlwaysEndCursorEditText) fractionSlotsContainer.getChildAt(i);
            if(editText!=null) {


                final int editTextPosition = i;

                editText.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null && s.length() > 1) {
                            editText.setText(s.subSequence(1, s.length()));
                            if (editTextPosition + 1 < fractionSlotsContainer.getChildCount()) {
                                fractionSlotsContainer.getChildAt(editTextPosition + 1).requestFocus();
                            }
                        } else if (s == null || s.length() == 0) {
                            editText.setText("0");
                            if (editTextPosition - 1 >= 0) {
                                fractionSlotsContainer.getChildAt(editTextPosition - 1).requestFocus();
                            } else {
                                floorSlotsContainer.getChildAt(floorSlotsContainer.getChildCount() - 1).requestFocus();
                            }
                        }
                    }
                });

                editText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        editText.setSelected(false);
                        // Focusing a fraction slot unselects every integer slot and the fraction
                        // slots up to this one.
                        verifyFractionPartAfterClick(editTextPosition);
                    }
                });
            }
        }
    }

    private void verifyFloorPartAfterClick(int position) {
        floorSlotsContainer.setSelected(true);
        // Slots after the focused position keep whatever selected state they already had.
        for (int j = 0; j <= position; ++j) {
            floorSlotsContainer.getChildAt(j).setSelected(false);
        }
    }

    private void verifyFractionPartAfterClick(int position) {
        floorSlotsContainer.setSelected(true);
        for (int j = 0; j < floorSlotsContainer.getChildCount(); ++j) {
            floorSlotsContainer.getChildAt(j).setSelected(false);
        }

        fractionSlotsContainer.setSelected(true);
        for (int j = 0; j <= position; ++j) {
            fractionSlotsContainer.getChildAt(j).setSelected(false);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        // Disposing the subscriptions stops debounced emissions from reaching the listener after
        // the view is gone. clear still lets new slots add subscriptions later.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    private static class SeparatedValue {

        private final String floorPart;
        private final String fractionPart;

        SeparatedValue(String value) {
            // A null value is treated as empty, and a comma counts as the decimal separator. The
            // split limit of 2 keeps any later dots in the fraction part: "1.2.3" gives "1" and
            // "2.3", while "12" gives no fraction.
            String v = value == null ? "" : value;
            v = v.replace(",", ".");
            String[] parts = v.split("\\.", 2);
            floorPart = parts.length > 0 ? parts[0] : "";
            fractionPart = parts.length > 1 ? parts[1] : "";
        }
    }

    public interface ValueChangeListener {
        void onValueChanged(String newValue);
    }
}
