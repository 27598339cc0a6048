/*
 * Shows a row of pin cells driven by one hidden text field. Digits go into that field, and each
 * text change selects as many cells as there are characters. When the entry is full, the whole
 * string goes to the completion listener. The cell count comes from the pinCount attribute, or 4
 * without it, and the field's length limit uses the same number. Both error methods mark every
 * cell wrong and shake the view; one second later a handler hides the marks, refocuses the field
 * and empties it, and through the watcher that also deselects every cell.
 */
package ru.velrefen.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.RelativeLayout;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.helpers.InputsHelper;

public class PinView extends RelativeLayout {

    public static final int PASSWORD_LENGTH = 4;

    private final EditText hiddenEditText;
    private final ViewGroup pinsContainer;
    /**
     * Number of cells, which is also the maximum input length; it is set once in the constructor
     * and bounds every loop over the cells.
     */
    private int count = PASSWORD_LENGTH;
    private OnPinCompleteListener mListener;




    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.widget_pins, this);

        //Закрывающий инпут в который мы будем вводить код
        hiddenEditText = findViewById(R.id.hidden_edit_text);
        //Место где будут ход списка пинов пинов
        pinsContainer = findViewById(R.id.pins_container);


        //Получаем атрибуты если нам необходим вУстанавливать гли другой лимит кода
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinView);
        // Only attributes that the layout actually sets are visited, so count stays 4 unless
        // pinCount is given.
        int k = a.getIndexCount();
        for (int i = 0; i < k; i++) {
            int ind = a.getIndex(i);
            if (ind == R.styleable.PinView_pinCount) {
                this.count = a.getInteger(ind, PASSWORD_LENGTH);
            }
        }
        a.recycle();

        //Добавляем пинки
        LayoutInflater inflater = (LayoutInflater) App.Companion.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Cells are added in order, so child i of the container is cell i; updatePins and
        // showError rely on that.
        for (int i = 0; i < count; i++) {
            View v = inflater.inflate(R.layout.item_pin, this, false);
            v.setSelected(false);
            pinsContainer.addView(v, i);
        }

        // Caps the hidden field at count characters, so the text length can reach count but not go
        // past it.
        hiddenEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        hiddenEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // mInsideLoop stops a nested call if work done here changes the text again; while
                // the view is disabled, text changes neither notify the listener nor repaint the
                // cells.
                if (mInsideLoop || !isEnabled()) return;
                mInsideLoop = true;

                //Логика обработки пина
                if (s.length() == count) {
                    // With count 4, typing the fourth digit passes the whole four-character string
                    // to the listener; the text is not cleared here.
                    if (mListener != null) {
                        //Вызываем метод, что все заполненно
                        mListener.onPinCompleted(s.toString());
                    }
                }

                // The length is read from the field itself; for example, 2 characters out of 4
                // select the first two cells and deselect the rest.
                updatePins(hiddenEditText.getText().length());

                mInsideLoop = false;
            }
        });

        // Runs after showError: it hides the wrong marks, then, in a post on the field, refocuses
        // it, opens the keyboard and clears the text.
        mHandler = new Handler(msg -> {
            if (msg.what == HIDE_ERROR_MSG) {
                showError(false);
                hiddenEditText.post(() -> {
                    hiddenEditText.requestFocus();
                    InputsHelper.showKeyboard(hiddenEditText);
                    setText("");
                });
            }
            return false;
        });

        // Same as mHandler, except that it does not open the keyboard.
        pinHandler = new Handler(msg -> {
            if (msg.what == HIDE_ERROR_MSG) {
                showError(false);
                hiddenEditText.post(() -> {
                    hiddenEditText.requestFocus();
                    setText("");
                });
            }

            return false;
        });
    }


    /**
     * Message code that both handlers check; each error method sends it to its own handler.
     */
    private final int HIDE_ERROR_MSG = 123;
    private final Handler mHandler;
    private final Handler pinHandler;

    /**
     * Creates a new input connection to the hidden field on every call, using a blank EditorInfo.
     */
    public InputConnection getInputConnection() {
        return hiddenEditText.onCreateInputConnection(new EditorInfo());
    }


    public EditText getHiddenEditText() {
        return hiddenEditText;
    }

    public void setText(String s) {
        hiddenEditText.setText(s);
    }

    /**
     * Метод для установки колбека на окончание ввода целого пина
     *
     * @param listener OnPinCompleteListener
     */
    public void setOnPinCompleteListener(OnPinCompleteListener listener) {
        this.mListener = listener;
    }

    /**
     * Метод, который вызывается по окончанию ввода пина
     */
    public interface OnPinCompleteListener {
        void onPinCompleted(String pin);
    }

    /**
     * Метод, который заполняет пины ровно на <code>count</code> ячеек
     *
     * @param count - сколько ячеек заолнили в данный момент
     */
    private void updatePins(int count) {
        for (int i = 0; i < this.count; i++) {
            View v = pinsContainer.getChildAt(i);
            if (v != null) {
                // The parameter count shadows the field: this.count bounds the loop, and the
                // parameter decides how many cells from the start are selected.
                v.setSelected(i < count);
            }
        }
    }

    /**
     * The wrong marks stay for 1000 ms, while the shake starts at once alongside them.
     */
    public void showError() {
        showError(true);
        mHandler.sendEmptyMessageDelayed(HIDE_ERROR_MSG, 1000);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shaking));
    }

    public void showPinError() {
        showError(true);
        pinHandler.sendEmptyMessageDelayed(HIDE_ERROR_MSG, 1000);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shaking));
    }

    /**
     * Deselects the inner pin view of each cell, not the cell view that updatePins selects, and
     * shows or hides that cell's wrong mark.
     */
    private void showError(boolean show) {
        for (int i = 0; i < this.count; i++) {
            View v = pinsContainer.getChildAt(i);
            View wrongPin = v.findViewById(R.id.wrong_pin);
            View pin = v.findViewById(R.id.pin);
            pin.setSelected(false);
            wrongPin.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

}
