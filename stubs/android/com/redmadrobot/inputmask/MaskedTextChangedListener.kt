// Stand-in for the input-mask-android widget library (com.redmadrobot:input-mask-android, not served
// by the registry): only the members this app calls. It applies a mask of "[0]" digit slots and
// literal characters, e.g. "+[0] [000] [000]-[00]-[00]", to the text of its field.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(
    private val format: String,
    private val autocomplete: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private var deleting = false
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        deleting = count < before
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null || formatting) return
        val digits = s.filter { it.isDigit() }
        val out = StringBuilder()
        var used = 0
        var slot = false
        for (c in format) {
            when {
                c == '[' -> slot = true
                c == ']' -> slot = false
                // Any character in brackets takes the next digit, and only '0' counts toward
                // maskFilled, whereas the library also has letter and optional slots such as [A]
                // and [9].
                slot && used < digits.length -> out.append(digits[used++])
                slot -> break
                used < digits.length || (autocomplete && !deleting) -> out.append(c)
                else -> break
            }
        }
        if (out.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, out)
            formatting = false
        }
        field.setSelection(field.text?.length ?: 0)
        valueListener?.onTextChanged(used == format.count { it == '0' }, digits.substring(0, used), out.toString())
        listener?.afterTextChanged(s)
    }
}
