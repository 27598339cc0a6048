/*
 * A digit keypad view that types into whatever InputConnection it was last given. After inflation,
 * one click listener is attached to every view the layout's group references. Each click is then
 * mapped by view id to a digit string, except backspace, which deletes text instead. Until
 * setInputConnection is called, key presses do nothing.
 */
package ru.velrefen.app.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputConnection
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import ru.velrefen.R

class NumberKeyboard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var inputConnection: InputConnection? = null

    /**
     * Maps each key view id to the text that key commits; it is filled once in init.
     */
    private val keyValues = SparseArray<String>()

    init {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.keyboard_number, this, true)
        // This must run after inflate, because the group and the key views it references only
        // exist once the layout is attached to this view.
        findViewById<Group>(R.id.group)!!.addOnClickListener(this)
        keyValues.put(R.id.key1, resources.getString(R.string.number_1))
        keyValues.put(R.id.key2, resources.getString(R.string.number_2))
        keyValues.put(R.id.key3, resources.getString(R.string.number_3))
        keyValues.put(R.id.key4, resources.getString(R.string.number_4))
        keyValues.put(R.id.key5, resources.getString(R.string.number_5))
        keyValues.put(R.id.key6, resources.getString(R.string.number_6))
        keyValues.put(R.id.key7, resources.getString(R.string.number_7))
        keyValues.put(R.id.key8, resources.getString(R.string.number_8))
        keyValues.put(R.id.key9, resources.getString(R.string.number_9))
        keyValues.put(R.id.key0, resources.getString(R.string.number_0))
    }

    fun setInputConnection(ic: InputConnection) {
        inputConnection = ic
    }

    /**
     * Each id is looked up from rootView, since a Group only lists ids and does not hold the views
     * as children.
     */
    fun Group.addOnClickListener(listener: OnClickListener) {
        referencedIds.forEach { id ->
            rootView.findViewById<View>(id)!!.setOnClickListener(listener)
        }
    }

    override fun onClick(v: View?) {
        // The local copy keeps the null check valid for the rest of the call, and without a
        // connection the press is ignored.
        val inputConnection = inputConnection ?: return

        when (v?.id) {
            R.id.keyBksp -> {
                // With no selection, one character before the cursor is removed; with a selection,
                // committing empty text replaces and so deletes the selected range.
                if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                    inputConnection.deleteSurroundingText(1, 0)
                } else {
                    inputConnection.commitText("", 1)
                }
            }
            else -> {
                // For example, a tap on key7 commits the number_7 string, and newCursorPosition 1
                // puts the cursor after it.
                val value = keyValues.get(v!!.id)
                inputConnection.commitText(value, 1)
            }
        }
    }

}
