/*
 * Holds a parcelable advert and renders its text as HTML for display. The description getter wraps
 * the body in a head whose text and link colors come from app color resources. The three title
 * variants wrap the title in a colored span at 16px or 20px. Colors read as resource strings go
 * through correctColor to drop the alpha pair. Equality and hashing use only id and title, so
 * adverts that differ in other fields compare equal.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import androidx.core.content.ContextCompat
import java.util.Date
import java.util.Objects
import kotlinx.parcelize.Parcelize
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.domain.models_old.Button
import ru.velrefen.domain.models_old.Service
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.helpers.DatesHelper

@Parcelize
data class Advert(
    val id: Long,
    val uuid: String?,
    val commentsCount: Int,
    val title: String,
    val preview: String,
    val description: String,
    val postDate: String? = null,
    val firstImageHref: String? = null,
    val pinned: Boolean,
    val commentsAvailable: Boolean,
    var notificationsEnable: Boolean,
    val read: Boolean = false,
    var archived: Boolean = false,
    val button: Button? = null,
    val service: Service? = null,
    val category: AdvertCategory
) : Parcelable {

    val htmlDescription: String
        get() = getFormattedHtmlText(description)

    /**
     * Builds the head anew on each call from the current resources, and masking with 0x00ffffff
     * keeps only the RGB bits. One branch pads to six digits with %06x and the other does not. For
     * a masked value of 0x0000ff the first writes 0000ff, while Integer.toHexString writes ff, and
     * the link color through toString(16) also writes ff.
     */
    private fun getFormattedHtmlText(content: String): String {
        var result = ""
        // css colors are written as rgb hex, the alpha channel is masked out
        val head = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/advert_description.css\" />" +
                "<head><style type=\"text/css\">" +
                "body{" +
                "color: #" + (if (BuildConfigHelper.isSadKvartal()) String.format("%06x", ContextCompat.getColor(App.context, R.color.on_bkg_main_basic) and 0x00ffffff) else Integer.toHexString(ContextCompat.getColor(App.context, R.color.on_bkg_main_basic) and 0x00ffffff)) + ";" +
                " word-break: break-word;" +
                "}" +
                "a{color: #" + (ContextCompat.getColor(App.context, R.color.on_bkg_link) and 0x00ffffff).toString(
            16
        ) + "}" +
                "</style>" +
                "</head>"
        head.also { result = it }
        return "$result<body>$content</body>"
    }

    val titleWithImageBackground: String
        get() {
            var color = App.context.resources.getString(R.color.on_bkg_main_on_photo)
            color = correctColor(color)
            return "<span style=\"color:" + color + "; font-size:16px\">" + title + "</span>"
        }

    /**
     * Cuts the title at the last occurrence of lastVisibleWord and always appends an ellipsis. For
     * the title "Big news today", "news" is found at 4, so the cut falls at 8 and gives "Big
     * news...". The word " today" starts with a space, so the cut stays at its index, 8. An empty
     * word matches at the title's end, which keeps the whole title.
     */
    fun correctTitle(lastVisibleWord: String): String {
        val codeLastVisibleWord = title.lastIndexOf(lastVisibleWord).let { numberWord ->
            if (numberWord == -1) {
                //показать весь заголовок, если слово для ограничения не найдено
                title.length
            } else if (lastVisibleWord.indexOf(" ") == 0) {
                //не делать прибавку к длине заголовка, если ограничение должно быть установлено на пробеле
                numberWord
            } else {
                //если ограничение установлено на своем слове, то сместить границу на этом слове
                numberWord + lastVisibleWord.length
            }
        }
        val result =
            title.substring(0, codeLastVisibleWord) + "..."
        val color = correctColor(App.context.resources.getString(R.color.on_bkg_main_basic))
        return "<span style=\"color:" + color + "; font-size:16px\">" + result + "</span>"
    }

    val bigSizeTitle: String
        get() {
            val color = correctColor(App.context.resources.getString(R.color.on_bkg_main_basic))
            return "<span style=\"color:" + color + "; font-size:20px\">" + title + "</span>"
        }

    private fun correctColor(color: String): String {
        val stringBuilder = StringBuilder(color)
        // A 9-character string is taken as # plus four hex pairs, and removing indices 1 to 2
        // turns "#FF123456" into "#123456". Any other length passes through unchanged.
        if (color.length == 9) {
            //удаление альфа-составляющей
            stringBuilder.replace(1, 3, "")
        }
        return stringBuilder.toString()
    }

    val postDateObject: Date
        get() = DatesHelper.initDatesWithTimeZone(postDate)!!

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Advert

        return id == other.id && title == other.title
    }

    override fun hashCode(): Int {
        return Objects.hash(id, title)
    }
}
