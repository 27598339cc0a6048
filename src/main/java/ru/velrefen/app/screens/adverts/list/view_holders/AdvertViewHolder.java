/*
 * Fills one advert row of the list: date, title, category, optional first image, pin outline,
 * alternating background and comment count. bind sets every view on each call because RecyclerView
 * reuses holders, so any view left unset would keep the previous advert's value. The title is
 * first shown as plain text in a TextView. After layout, a posted task reads where the second line
 * is cut and loads an HTML title built from that cut point into a WebView. Taps on the row and on
 * the WebView both report the advert to the listener passed into bind.
 */
package ru.velrefen.app.screens.adverts.list.view_holders;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.card.MaterialCardView;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.modern.data.model.Advert;
import ru.velrefen.modern.domain.data.model.AdvertCategory;
import ru.velrefen.utils.ExtensionsKt;

public class AdvertViewHolder extends RecyclerView.ViewHolder {

    private final TextView dateTextView;
    private final WebView titleWebView;
    private final TextView titleTextView;
    private final TextView categoryTextView;
    private final ImageView imageView;
    private final View commentContainerView;
    private final TextView commentsCountTextView;
    private final MaterialCardView rootCard;
    private final MultiTransformation multiTransformation;

    AdvertViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(createView(inflater, parent));
        dateTextView = (TextView) itemView.findViewById(R.id.advert_date);
        titleWebView = (WebView) itemView.findViewById(R.id.advert_title);
        titleTextView = (TextView) itemView.findViewById(R.id.text_advert_title);
        categoryTextView = (TextView) itemView.findViewById(R.id.advert_category);
        imageView = (ImageView) itemView.findViewById(R.id.advert_image);
        commentContainerView = itemView.findViewById(R.id.comment_container);
        commentsCountTextView = (TextView) itemView.findViewById(R.id.comments_count);
        rootCard = (MaterialCardView) itemView.findViewById(R.id.root_card);
        int cornersRadius = App.Companion.getContext().getResources().getDimensionPixelSize(R.dimen.radius_6);
        // Glide's RoundedCorners rejects a radius of zero, so a zero dimension gets only the fit
        // and crop steps.
        if (cornersRadius == 0) {
            multiTransformation = new MultiTransformation(new FitCenter(), new CenterCrop());
        } else {
            multiTransformation = new MultiTransformation(new FitCenter(), new CenterCrop(), new RoundedCorners(cornersRadius));
        }
    }

    public void bind(Advert advert, int position, AdvertsAdapter.OnAdvertClickListener onAdvertClickListener) {
        // Odd positions get the shaded color and even ones the basic color; for example position 3
        // is shaded and 4 is basic.
        if (position%2==1){
            rootCard.setCardBackgroundColor(ContextCompat.getColor(App.Companion.getContext(), R.color.on_bkg_shading_forced));
        }else {
            rootCard.setCardBackgroundColor(ContextCompat.getColor(App.Companion.getContext(), R.color.bkg_main_basic));
        }
        // Pinned adverts get a 2-unit outline; the zero branch clears an outline left from a
        // pinned advert this holder showed before.
        if ( advert.getPinned()) {
            rootCard.setStrokeWidth(ExtensionsKt.getPx(2));
        }else {
            rootCard.setStrokeWidth(ExtensionsKt.getPx(0));
        }

        // Uses the parsed date object when there is one, otherwise parses the raw post date with
        // DatesHelper.initDates first.
        dateTextView.setText(advert.getPostDateObject() != null
                ? DatesHelper.getFormattedDate(advert.getPostDateObject())
                : DatesHelper.getFormattedDate(DatesHelper.initDates(advert.getPostDate())));
        advert.getPostDate();
        dateTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(android.text.Html.fromHtml(advert.getTitle()));
        // Posted so it runs after the TextView is laid out; before that getLayout() has no lines
        // to measure the ellipsis from.
        titleTextView.post(() -> addedEllipsizeToBigTitle(advert));
        // Fires on every ACTION_UP, the end of each touch on the title, and returning false leaves
        // the event for the WebView to handle as usual.
        titleWebView.setOnTouchListener((view, motionEvent) -> {
            int eventAction = motionEvent.getAction();
            if (eventAction == MotionEvent.ACTION_UP) {
                onAdvertClickListener.onAdvertClicked(advert);
            }

            return false;
        });
        AdvertCategory category = advert.getCategory();
        categoryTextView.setText(category.getName());
        categoryTextView.setVisibility(View.VISIBLE);
        String url = advert.getFirstImageHref();

        // TextUtils.isEmpty covers both null and empty, and either hides the image with GONE so it
        // takes no space.
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(App.Companion.getContext())
                    .load(url)
                    .transform(multiTransformation)
                    .into(imageView);
            imageView.setBackgroundColor(ContextCompat.getColor(imageView.getContext(), R.color.color_white));
        } else {
            imageView.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(v -> onAdvertClickListener.onAdvertClicked(advert));

        // The comment block shows when comments are enabled or some already exist; for example,
        // disabled with 2 comments still shows "2".
        boolean commentsAvailable = advert.getCommentsAvailable() || advert.getCommentsCount() > 0;
        commentContainerView.setVisibility(commentsAvailable ? View.VISIBLE : View.GONE);

        if (commentsAvailable) {
            // The count is set only when the block is visible; a hidden block may keep an older
            // number.
            commentsCountTextView.setText(String.valueOf(advert.getCommentsCount()));
        }
    }

    /**
     * Loads the HTML with no base URL, so relative links in it resolve against no site, and clears
     * the background so the card color shows through.
     */
    private void initTitleWebView(String title) {
        titleWebView.loadDataWithBaseURL(null, title, "text/html", "utf-8", null);
        titleWebView.setBackgroundColor(Color.TRANSPARENT);
        titleWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // Disable the scroll bars
        titleWebView.setVerticalScrollBarEnabled(false);
        titleWebView.setHorizontalScrollBarEnabled(false);
    }

    private void addedEllipsizeToBigTitle(Advert advert) {
        // getEllipsisStart(1) is the offset within the second line where its ellipsis begins; 0
        // means that line is not cut, so the full HTML title is loaded.
        if (titleTextView.getLayout().getEllipsisStart(1) == 0) {
            initTitleWebView(advert.getTitle());
        } else {
            // Adding the first line's end turns the in-line offset into an index in the whole
            // text. Example: the first line "Hello big " ends at 10 and the ellipsis is at 5 on
            // line two, so offset is 15. The text up to 15 is "Hello big world", its last space is
            // at 9, and the substring is "world".
            int offset = titleTextView.getLayout().getEllipsisStart(1) + titleTextView.getLayout().getLineEnd(0);
            // lastIndexOf gives -1 when there is no space, which makes the fragment start at index
            // 0.
            int startSymbol = getTitleSubstring(0, offset).lastIndexOf(" ");

            String substring = getTitleSubstring(startSymbol + 1, offset);
            // An empty fragment means the cut falls right after a space, so the search repeats one
            // character earlier to reach the word before it.
            if (substring.length() == 0) {
                int previousOffset = offset - 1;
                startSymbol = getTitleSubstring(0, previousOffset).lastIndexOf(" ");
                substring = getTitleSubstring(startSymbol + 1, previousOffset);
            }
            // A one-letter fragment is widened by one more character, unless the cut is at the end
            // of the text, and gets a leading space. Longer fragments go to correctTitle as they
            // are.
            boolean isRemainedWord = substring.length() == 1;
            String formattedTitle = isRemainedWord
                    ? " " + getTitleSubstring(startSymbol + 1, offset != titleTextView.getText().toString().length() ? offset + 1 : offset)
                    : substring;
            initTitleWebView(advert.correctTitle(formattedTitle));
        }
    }

    /**
     * Indexes into the TextView's shown text, which is the title after Html.fromHtml with its tags
     * gone, not the raw HTML.
     */
    private String getTitleSubstring(int start, int end) {
        return titleTextView.getText().toString().substring(start, end);
    }

    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_advert, parent, false);
    }
}
