/*
 * Models an announcement from the managing organization and renders parts of it as inline-styled
 * HTML. Text and link colors come from app resources through App.context, so those getters need
 * the application context to be set. The title getters share correctColor to strip an alpha
 * channel from a color string. Equality and hashing use only id and title. Parceling is
 * hand-written, so writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package ru.velrefen.modern.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import java.util.Date
import java.util.Objects
import ru.velrefen.App
import ru.velrefen.BuildConfig
import ru.velrefen.R
import ru.velrefen.domain.models.Button
import ru.velrefen.domain.models.Service
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.domain.data.model.AdvertCategory

/**
 * Объявление от управляющей организации
 * @param id уникальный идентификатор объявления
 * @param uuid общепринятый уникальный идентификатор
 * @param commentsCount количество комментариев
 * @param title Заголовок объявления
 * @param preview краткое описание объявления без форматирования
 * @param description полное описание объявления с форматированием
 * @param postDate дата публикации объявления
 * @param firstImageHref ссылка на главное изображение к объявлению
 * @param pinned признак объявление закреплено, true - закреплено, false - не закреплено
 * @param commentsAvailable признак, определяет можно ли добавлять комментарии
 * @param notificationsEnable признак подписки на уведомления об изменениях
 * @param read признак просмотра объявления
 * @param archived признак архивного объявления
 * @param button кнопка объявления
 * @param service услуга, к которой относится объявления
 * @param category категория объявления
 */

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

    /**
     * Форматированное описание с применением шаблона и размера по ширине экрана
     */
    val htmlDescription: String
        get() = getFormattedHtmlText(description)

    /**
     * Wraps content in a viewport meta tag, a link to a stylesheet in the app assets, and an
     * inline style block that sets the body text color and the link color. Content is inserted as
     * is, without escaping.
     */
    private fun getFormattedHtmlText(content: String): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
            .append("<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/advert_description.css\" />")
            .append("<head><style type=\"text/css\">")
            .append("body{color: #")


        val color: String
        // Both branches mask off the alpha byte with 0xFFFFFF. The sadkvartal flavor pads to six
        // hex digits with %06x, while Integer.toHexString drops leading zeros: a masked value of
        // 0x00AA33 gives 00aa33 in the first branch and aa33 in the second.
        if (BuildConfig.FLAVOR == "sadkvartal") {
            color = String.format("%06x", ContextCompat.getColor(App.context,
                R.color.on_bkg_main_basic) and 0xFFFFFF)
        } else {
            color = Integer.toHexString(
                ContextCompat.getColor(
                    App.context,
                    R.color.on_bkg_main_basic
                ) and 0xFFFFFF
            )
        }

        stringBuilder.append(color)
            .append("; word-break: break-word;}")
            .append("a{color: #")
        // The link color always goes through Integer.toHexString, whatever the flavor.
        stringBuilder.append(
            Integer.toHexString(
                ContextCompat.getColor(
                    App.context,
                    R.color.on_bkg_link
                ) and 0xFFFFFF
            )
        )
            .append("}</style></head>")
            .append("<body>")
            .append(content)
            .append("</body>")
        return stringBuilder.toString()
    }

    /*
     * Простое форматированное заглавие объявления
     */
    val titleWithImageBackground: String
        get() {
            // The color resource is read as a string and passed to correctColor, which turns a
            // nine-character form like #80FF0000 into #FF0000.
            val color = App.context.resources.getString(
                R.color.on_bkg_main_on_photo
            )
            return "<span style=\"color:" + correctColor(color) + "; font-size:16px\">" + title + "</span>"
        }

    /**
     * Заглавие объявления с сокращением для сообщений
     */
    fun correctTitle(lastVisibleWord: String): String {
        // lastIndexOf picks the last occurrence, so a word repeated in the title cuts at its final
        // match. If the word is not found, the whole title is kept and the ellipsis is still
        // added.
        val indexWord = title.lastIndexOf(lastVisibleWord)
        val lastCharPosition: Int = if (indexWord == -1) {
            title.length
        } else {
            // A word starting with a space cuts before it; otherwise the cut falls after it. For
            // the title "Water outage tomorrow", "outage" is found at 6, giving a cut at 12 and
            // "Water outage...". " tomorrow" is found at 12 and also gives "Water outage...". An
            // empty word matches at title.length and keeps the whole title.
            if (lastVisibleWord.indexOf(" ") != 0) {
                indexWord + lastVisibleWord.length
            } else {
                indexWord
            }
        }
        val result = "${title.substring(0, lastCharPosition)}..."
        val color =
            App.context.resources.getString(R.color.on_bkg_main_basic)
        return "<span style=\"color:${correctColor(color)}; font-size:16px\">$result</span>"
    }

    /**
     * Заглавие объявления в другом стиле оформления и размера
     */
    val bigSizeTitle: String
        get() {
            val color =
                App.context.resources.getString(R.color.on_bkg_main_basic)
            return "<span style=\"color:${correctColor(color)}; font-size:20px\">$title</span>"
        }

    /**
     * Коррекция цвета, удаляет альфу если есть
     * @param color цвет для коррекции
     */
    private fun correctColor(color: String): String {
        val stringBuilder = StringBuilder(color)
        // Only length 9 is treated as #AARRGGBB: characters 1 and 2, the alpha pair, are removed.
        // Any other length, such as #RRGGBB, is returned unchanged.
        if (color.length == 9) {
            stringBuilder.replace(1, 3, "")
        }
        return stringBuilder.toString()
    }

    /**
     * Уникальность создана на уникальности идентификатора и заголовка
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val advert = other as Advert
        // Only id and title count, and hashCode uses the same two fields. The mutable
        // notificationsEnable and archived, like all other fields, are ignored, so toggling them
        // keeps the hash stable in sets and maps.
        return id == advert.id && title == advert.title
    }

    /**
     * Хеш составлен по идентификатору и заголовку
     */
    override fun hashCode(): Int {
        return Objects.hash(id, title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here defines the parcel layout read back in createFromParcel. Booleans go as 1
     * or 0 ints, service gets a presence flag, and category is written with no flag since it is
     * non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(uuid)
        dest.writeInt(commentsCount)
        dest.writeString(title)
        dest.writeString(preview)
        dest.writeString(description)
        dest.writeString(postDate)
        dest.writeString(firstImageHref)
        dest.writeInt(if (pinned) 1 else 0)
        dest.writeInt(if (commentsAvailable) 1 else 0)
        dest.writeInt(if (notificationsEnable) 1 else 0)
        dest.writeInt(if (read) 1 else 0)
        dest.writeInt(if (archived) 1 else 0)
        // writeParcelable also records the class name of button, so it is read back with
        // readParcelable and a class loader rather than with a fixed creator.
        dest.writeParcelable(button, flags)
        if (service == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            service.writeToParcel(dest, flags)
        }
        category.writeToParcel(dest, flags)
    }

    // Дата публикации с учетом часового пояса
    val postDateObject: Date
        get() = DatesHelper.initDatesWithTimeZone(postDate)!!

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Advert> = object : Parcelable.Creator<Advert> {
            // title, preview and description are asserted non-null with !!, so a parcel holding
            // null in those positions throws NullPointerException. uuid, postDate and the image
            // link may be null.
            override fun createFromParcel(dest: Parcel): Advert {
                val id = dest.readLong()
                val domId = dest.readString()
                val commentsCount = dest.readInt()
                val title = dest.readString()!!
                val shortMessage = dest.readString()!!
                val description = dest.readString()!!
                val datePost = dest.readString()
                val imageUrl = dest.readString()
                val pinned = dest.readInt() != 0
                val commentsAvailable = dest.readInt() != 0
                val subscribe = dest.readInt() != 0
                val read = dest.readInt() != 0
                val archive = dest.readInt() != 0
                val button: Button? = dest.readParcelable(Advert::class.java.classLoader)

                var service: Service? = null
                if (dest.readInt() != 0) {
                    service = Service.CREATOR.createFromParcel(dest)
                }

                // Category is read with no flag, matching its unconditional write.
                val category = AdvertCategory.CREATOR.createFromParcel(dest)
                return Advert(
                    id = id,
                    uuid = domId,
                    commentsCount = commentsCount,
                    title = title,
                    preview = shortMessage,
                    description = description,
                    postDate = datePost,
                    firstImageHref = imageUrl,
                    pinned = pinned,
                    commentsAvailable = commentsAvailable,
                    notificationsEnable = subscribe,
                    read = read,
                    archived = archive,
                    button = button,
                    service = service,
                    category = category
                )
            }

            override fun newArray(size: Int): Array<Advert?> {
                return arrayOfNulls(size)
            }
        }
    }
}
