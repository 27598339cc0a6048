/*
 * Shows a meter reading as a row of single-character edit slots split into an integer (floor)
 * group and a fraction group, with an optional tariff label above. setMask, or setFloor and
 * setFraction, rebuilds both groups from digit counts, and this must happen before setValue
 * spreads a string across the slots and getValue joins them back. The first non-empty value given
 * to setValue is remembered. Once a later reading differs from it, the floor group switches to an
 * accent background and text color and keeps them. Per-slot watchers move focus forward after
 * typing and back after erasing, and report each change through ValueChangeListener.
 */
package ru.velrefen.app.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.velrefen.App;
import ru.velrefen.R;

public class CounterValueView extends RelativeLayout {

    /**
     * These containers hold the slot EditTexts; their child counts are the digit lengths that
     * getFloorLength and getFractionLength report.
     */
    private final LinearLayout floorSlotsContainer;
    private final LinearLayout fractionSlotsContainer;

    private TextView tariffNameTextView;
    /**
     * Holds the first non-empty string passed to setValue; later calls leave it unchanged, and
     * getValue compares readings against it.
     */
    private String initialValue;
    /**
     * Once true it never goes back to false, so the accent coloring stays.
     */
    private boolean initialValueWasChanged;

    public CounterValueView(Context context) {
        this(context, null);
    }

    public CounterValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.widget_counter_value, this);

        tariffNameTextView = this.findViewById(R.id.tariff_name);
        // The label stays hidden until setTariffNameTextView supplies text.
        tariffNameTextView.setVisibility(GONE);

        floorSlotsContainer = this.findViewById(R.id.counter_value_floor_container);
        fractionSlotsContainer = this.findViewById(R.id.counter_value_fraction_container);
    }

    public void setInitialValueWasChanged(boolean initialValueWasChanged) {
        // Passing false is ignored, so a flag that is already set cannot be cleared.
        if (initialValueWasChanged) {
            this.initialValueWasChanged = true;

            changeActiveColor();
        }
    }

    public void setTariffNameTextView(String text) {
        tariffNameTextView.setVisibility(VISIBLE);
        tariffNameTextView.setText(text);
    }

    /**
     * Only the lengths of the mask's parts matter, so "00000,000" builds 5 floor and 3 fraction
     * slots; the mask's characters themselves are not used.
     */
    public void setMask(String mask) {
        SeparatedValue separatedValue = new SeparatedValue(mask);
        setMask(separatedValue.getFloorPart().length(), separatedValue.getFractionPart().length());
    }

    /**
     * Any entered digits are lost, because every slot is recreated and reset to "0".
     */
    public void setMask(int floor, int fraction) {
        floorSlotsContainer.removeAllViews();
        fractionSlotsContainer.removeAllViews();

        // Each layout weight equals its digit count, so the two groups share the row in
        // proportion, for example 5:3. The cast assumes both containers sit inside a LinearLayout.
        LinearLayout.LayoutParams floorLayoutParams = (LinearLayout.LayoutParams) floorSlotsContainer.getLayoutParams();
        floorLayoutParams.weight = floor;
        floorSlotsContainer.setLayoutParams(floorLayoutParams);
        LinearLayout.LayoutParams fractionLayoutParams = (LinearLayout.LayoutParams) fractionSlotsContainer.getLayoutParams();
        fractionLayoutParams.weight = fraction;
        fractionSlotsContainer.setLayoutParams(fractionLayoutParams);

        constructSlots(floor, fraction);
    }

    /**
     * Rebuilding keeps the current fraction length but clears all slots; setFraction does the same
     * for the floor length.
     */
    public void setFloor(int floor) {
        setMask(floor, getFractionLength());
    }

    public void setFraction(int fraction) {
        setMask(getFloorLength(), fraction);
    }

    public int getFloorLength() {
        return floorSlotsContainer.getChildCount();
    }

    public int getFractionLength() {
        return fractionSlotsContainer.getChildCount();
    }

    /**
     * Floor digits are right-aligned with leading zeros and fraction digits are left-aligned with
     * trailing zeros. With 5 floor and 3 fraction slots, "123,4" shows 00123 and 400.
     */
    public void setValue(String initialValue) {
        SeparatedValue separatedValue = new SeparatedValue(initialValue);

        int emptySlotsCount;
        int delta = separatedValue.getFloorPart().length();
        // When the value has more floor digits than there are slots, the count of empty slots is 0
        // and only the leftmost digits that fit are shown; "123456" in 5 slots shows 12345.
        if (floorSlotsContainer.getChildCount() >= delta) {
            emptySlotsCount = floorSlotsContainer.getChildCount() - delta;
        } else {
            emptySlotsCount = 0;
        }

        for (int i = 0; i < floorSlotsContainer.getChildCount(); i++) {
            View slotView = floorSlotsContainer.getChildAt(i);
            if (slotView instanceof EditText) {
                if (i >= emptySlotsCount) {
                    ((EditText) slotView).setText(separatedValue.getFloorPart().substring(i - emptySlotsCount, i - emptySlotsCount + 1));
                } else {
                    ((EditText) slotView).setText("0");
                }
            }
        }

        // Fraction digits beyond the slot count are dropped.
        int separatedValueFractionLength = separatedValue.getFractionPart().length();
        for (int i = 0; i < fractionSlotsContainer.getChildCount(); i++) {
            View slotView = fractionSlotsContainer.getChildAt(i);
            if (slotView instanceof EditText) {
                if (i < separatedValueFractionLength) {
                    ((EditText) slotView).setText(separatedValue.getFractionPart().substring(i, i + 1));
                } else {
                    ((EditText) slotView).setText("0");
                }
            }
        }
        // The initial value is assigned only after the slots are filled. Each setText fires the
        // slot watchers, which call getValue, and while no initial value is stored those calls
        // cannot mark the reading as changed.
        if (TextUtils.isEmpty(this.initialValue)) {
            this.initialValue = initialValue;
            // This recolors the slots that exist now, which covers slots built after an earlier
            // setInitialValueWasChanged(true).
            if (initialValueWasChanged) {
                changeActiveColor();
            }

        }
    }

    /**
     * Only the floor group gets the accent background and the color-state-list text; fraction
     * slots keep their own look.
     */
    private void changeActiveColor() {
        if (floorSlotsContainer != null) {
            floorSlotsContainer.setBackgroundResource(R.drawable.counter_accent_window);
            for (int i = 0; i < floorSlotsContainer.getChildCount(); i++) {
                View child = floorSlotsContainer.getChildAt(i);
                if (child instanceof EditText) {
                    ((EditText) child).setTextColor(ContextCompat.getColorStateList(App.Companion.getContext(), R.color.counter_accent_color_selector));
                }
            }
        }
    }

    /**
     * Both this method and setDefaultColorContainer replace the floor background, overriding the
     * accent background until changeActiveColor runs again.
     */
    public void setRedColorContainer() {
        if (floorSlotsContainer != null) {
            floorSlotsContainer.setBackgroundResource(R.drawable.counter_window_red);
        }
    }

    public void setDefaultColorContainer() {
        if (floorSlotsContainer != null) {
            floorSlotsContainer.setBackgroundResource(R.drawable.counter_window);
        }
    }

    public interface ValueChangeListener {
        void onValueChanged(String newValue);
    }

    /**
     * The slots are joined into one string: leading floor zeros are skipped, a dot is added, then
     * trailing zeros and a bare trailing dot are trimmed. Slots 00120 and 500 give "120.5", slots
     * 00120 and 000 give "120", and all zeros give an empty string.
     */
    public String getValue() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean firstNonZeroDetected = false;
        for (int i = 0; i < floorSlotsContainer.getChildCount(); i++) {
            String value = ((EditText) floorSlotsContainer.getChildAt(i)).getText().toString();
            // Only leading zeros are dropped; once a non-zero digit has been seen, later zeros are
            // kept, as in 120.
            if (!"0".equalsIgnoreCase(value)) {
                firstNonZeroDetected = true;
            }
            if (firstNonZeroDetected) {
                stringBuilder.append(value);
            }
        }
        stringBuilder.append('.');
        for (int i = 0; i < fractionSlotsContainer.getChildCount(); i++) {
            String value = ((EditText) fractionSlotsContainer.getChildAt(i)).getText().toString();
            stringBuilder.append(value);
        }
        // Trimming stops at the dot, so floor zeros such as the one in 120 survive.
        int lastIndexOfLastZero = stringBuilder.lastIndexOf("0");
        while (lastIndexOfLastZero == stringBuilder.length() - 1) {
            stringBuilder.deleteCharAt(lastIndexOfLastZero);
            lastIndexOfLastZero = stringBuilder.lastIndexOf("0");
        }
        int indexOfDot = stringBuilder.indexOf(".");
        if (indexOfDot == stringBuilder.length() - 1) {
            stringBuilder.deleteCharAt(indexOfDot);
        }
        String value = stringBuilder.toString();
        // Reading the value can also flag a change: the first non-empty result that differs from
        // the stored initial value sets the flag and recolors the slots.
        if (!TextUtils.isEmpty(initialValue)) {
            if (!TextUtils.isEmpty(value) && !initialValueWasChanged && !value.equals(initialValue)) {
                initialValueWasChanged = true;

                changeActiveColor();
            }
        }
        return value;
    }

    /**
     * This listener is called from every slot's watcher with the current getValue result.
     */
    private ValueChangeListener valueChangeListener;

    public void setValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    /**
     * The value is split on its first dot after commas are turned into dots. "12,5" gives 12 and
     * 5, "12" gives 12 and an empty fraction, null gives two empty parts, and "1.2.3" gives 1 and
     * 2.3.
     */
    private static class SeparatedValue {
        private final String floorPart;
        private final String fractionPart;

        SeparatedValue(String value) {
            String[] separatedValue = (value == null ? "" : value.replace(",", ".")).split("\\.", 2);

            floorPart = separatedValue.length > 0 ? separatedValue[0] : "";
            fractionPart = 1 < separatedValue.length ? separatedValue[1] : "";
        }

        String getFloorPart() {
            return floorPart;
        }

        String getFractionPart() {
            return fractionPart;
        }
    }

    /**
     * Slots are inflated from the application context, not from this view's context; floor slots
     * use item_slot and fraction slots use item_red_slot. If no inflater is returned, both groups
     * stay empty and no focus behaviour is set up.
     */
    private void constructSlots(int floor, int fraction) {
        LayoutInflater layoutInflater = (LayoutInflater) App.Companion.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) return;
        for (int i = 0; i < floor; i++) {
            AlwaysEndCursorEditText slotView = (AlwaysEndCursorEditText) layoutInflater.inflate(R.layout.item_slot, floorSlotsContainer, false);
            // The value watcher is attached before the focus watcher, so one keystroke can notify
            // the listener twice: first with the two-character slot, then again after the slot is
            // trimmed to one character.
            setTextWatcher(slotView);
            floorSlotsContainer.addView(slotView, i);
        }

        for (int i = 0; i < fraction; i++) {
            AlwaysEndCursorEditText slotView = (AlwaysEndCursorEditText) layoutInflater.inflate(R.layout.item_red_slot, fractionSlotsContainer, false);
            setTextWatcher(slotView);
            fractionSlotsContainer.addView(slotView, i);
        }

        constructSlotsFocusBehaviour();
    }

    private void setTextWatcher(AlwaysEndCursorEditText textView) {
        textView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged(getValue());
                }
            }
        });
    }

    /**
     * обрабатываем правила при каждом изменении в любой вьюхе
     */
    private void constructSlotsFocusBehaviour() {

        // Each slot is reset to "0" before its focus watcher is attached, so this initial fill
        // does not move focus.
        for (int i = 0; i < floorSlotsContainer.getChildCount(); i++) {
            AlwaysEndCursorEditText currentSlotView = (AlwaysEndCursorEditText) floorSlotsContainer.getChildAt(i);
            int currentSlotPosition = i;
            currentSlotView.setText("0");

            // если пользователь вводит что-то в одну вьюху - автоматически переключаем на другую
            currentSlotView.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable updatedText) {
                    // A slot holding "0" that receives "7" briefly holds "07" and is cut to "7".
                    // The resulting setText fires this watcher again with one character, which
                    // matches neither branch.
                    if (updatedText != null && 1 < updatedText.length()) { // если поле заполнено
                        // получаем последний введенный символ
                        currentSlotView.setText(updatedText.subSequence(1, updatedText.length()));
                        // если позиция не с правого края - перемещаем фокус на соседнюю вьюху
                        if (currentSlotPosition + 1 < floorSlotsContainer.getChildCount()) {
                            floorSlotsContainer.getChildAt(currentSlotPosition + 1).requestFocus();
                        } else {
                            // After the last floor slot, focus continues into the first fraction
                            // slot when one exists.
                            if (fractionSlotsContainer.getChildCount() > 0) {
                                fractionSlotsContainer.getChildAt(0).requestFocus();
                            }
                        }
                    } else if (updatedText == null || updatedText.length() == 0) { // если пользователь стер содержимое - переключаемся обратно
                        // An erased slot is never left empty; it falls back to "0". This setText
                        // re-enters the watcher with length 1, which does nothing.
                        currentSlotView.setText("0");
                        if (currentSlotPosition - 1 >= 0) {
                            floorSlotsContainer.getChildAt(currentSlotPosition - 1).requestFocus();
                        }
                    }
                }
            });

        }

        // The fraction slots follow the same rules as the floor loop, with two differences. The
        // last fraction slot keeps focus after typing, and erasing the first fraction slot moves
        // focus back to the last floor slot.
        for (int i = 0; i < fractionSlotsContainer.getChildCount(); i++) {
            AlwaysEndCursorEditText currentSlotView = (AlwaysEndCursorEditText) fractionSlotsContainer.getChildAt(i);
            if (currentSlotView == null) {
                continue;
            }
            int currentSlotPosition = i;
            currentSlotView.setText("0");

            // если пользователь вводит что-то в одну вьюху - автоматически переключаем на другую
            currentSlotView.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable updatedText) {
                    if (updatedText != null && 1 < updatedText.length()) { // если поле заполнено
                        // получаем последний введенный символ
                        currentSlotView.setText(updatedText.subSequence(1, updatedText.length()));
                        // если позиция не с правого края - перемещаем фокус на соседнюю вьюху
                        if (currentSlotPosition + 1 < fractionSlotsContainer.getChildCount()) {
                            fractionSlotsContainer.getChildAt(currentSlotPosition + 1).requestFocus();
                        }
                    } else if (updatedText == null || updatedText.length() == 0) { // если пользователь стер содержимое - переключаемся обратно
                        currentSlotView.setText("0");

                        if (currentSlotPosition - 1 >= 0) {
                            fractionSlotsContainer.getChildAt(currentSlotPosition - 1).requestFocus();
                        } else {
                            floorSlotsContainer.getChildAt(floorSlotsContainer.getChildCount() - 1).requestFocus();
                        }
                    }
                }
            });

        }
    }
}
