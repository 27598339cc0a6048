package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * The ending is checked after the last space, so a label with no space counts as one word and
 * "Мир" alone matches. Stripping keeps the space before the word: "Оплатить Мир" gives "оплатить
 * ".
 */
data class Button(val text: String, val url: String) : Parcelable {

    /**
     * Reads text then url, matching writeToParcel; a null read becomes an empty string so both
     * fields stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Этот метод возвращает истину, если последнее слово в кнопке равно слову "мир".
     * @return Истина, если последнее слово в кнопке - "мир",
     * ложь в противном случае.
     */
    fun containWordMirForCashback(): Boolean =
        //Получаем подстроку - последнее слово в тексте кнопки
        text.substringAfterLast(" ")
            //игнорируем регистр букв и получаем истину, если текст равен слову "мир"
            .equals("мир", true)

    /**
     * Этот метод возвращает подстроку, где удалено последнее слово - "мир".
     * Приводим строку к нижнему регистру, с поддержкой русской локали
     * @return Строка кнопки без последнего слова - "мир".
     */
    fun getTextWithoutWordMir(): String = text.lowercase(Locale("ru"))
        //получаем подстроку без последнего слова - мир.
        .substringBeforeLast("мир")

    /**
     * Order must match the Parcel constructor: text first, then url.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion compiles to the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Button> {
        override fun createFromParcel(parcel: Parcel): Button {
            return Button(parcel)
        }

        /**
         * The array is only allocated; its slots start as null until the framework fills them.
         */
        override fun newArray(size: Int): Array<Button?> {
            return arrayOfNulls<Button?>(size)
        }
    }
}
