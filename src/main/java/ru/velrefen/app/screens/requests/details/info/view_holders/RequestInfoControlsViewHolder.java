/*
 * Shows the rating and send-back controls of a request and reports user actions through two
 * listener interfaces. getInstance inflates the binding, and the private constructor tints the
 * send-back button once. bind then fills the views from the request's RateInfo and installs fresh
 * click and rating listeners that capture that request, so a recycled holder always acts on the
 * request it last bound.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.databinding.ItemRequestInfoControlsBinding;
import ru.velrefen.domain.models.RateInfo;
import ru.velrefen.domain.models.Request;

public class RequestInfoControlsViewHolder extends RecyclerView.ViewHolder {

    private final ItemRequestInfoControlsBinding binding;

    private RequestInfoControlsViewHolder(ItemRequestInfoControlsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The tint uses the application context from App and is applied once per holder, not on
        // every bind.
        binding.sendBackForRevisionButton.setColorFilter(ContextCompat.getColor(App.Companion.getContext(), R.color.on_bkg_accent), PorterDuff.Mode.SRC_ATOP);
    }

    static RequestInfoControlsViewHolder getInstance(LayoutInflater inflater, ViewGroup parent) {
        return new RequestInfoControlsViewHolder(ItemRequestInfoControlsBinding.inflate(inflater, parent, false));
    }

    public void bind(Request request, OnSendBackForRevisionClickListener onSendBackForRevisionClickListener, OnSetRatingClickListener onSetRatingClickListener) {
        // The listener is cleared first because setRating below would otherwise reach the listener
        // left by a previous bind, which captured another request.
        binding.rating.setOnRatingBarChangeListener(null);
        if (request.getRateInfo() != null) {
            binding.rating.setRating(request.getRateInfo().getValue());
            binding.setRating.setVisibility(View.GONE);
            String rateComment = request.getRateInfo().getComment();
            if (rateComment != null && !rateComment.isEmpty()) {
                binding.ratingComment.setText(rateComment);
                binding.ratingComment.setVisibility(View.VISIBLE);
            } else {
                binding.ratingComment.setVisibility(View.GONE);
            }
            binding.editComment.setVisibility(View.VISIBLE);
        } else {
            binding.rating.setRating(0);
            binding.ratingComment.setVisibility(View.GONE);
            binding.editComment.setVisibility(View.GONE);
            binding.setRating.setVisibility(View.VISIBLE);
        }
        binding.editComment.setOnClickListener(view -> {
            if (onSetRatingClickListener != null) {
                onSetRatingClickListener.onSetRatingClicked(request);
            }
        });
        // This listener is set after setRating, so only later changes reach it, and fromUser is
        // not checked. A positive value is rounded (3.5 becomes 4) and written into a new RateInfo
        // that keeps the old id and comment, or that uses a null id and an empty comment when
        // there was none. The request is changed in place before it is handed to the listener, and
        // zero is ignored.
        binding.rating.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            if (onSetRatingClickListener != null && rating > 0) {
                if (request.getRateInfo() == null) {
                    request.setRateInfo(new RateInfo(null, Math.round(rating), ""));
                } else {
                    request.setRateInfo(new RateInfo(request.getRateInfo().getId(), Math.round(rating), request.getRateInfo().getComment()));
                }
                onSetRatingClickListener.onSetRatingClicked(request);
            }
        });
        binding.setRating.setOnClickListener(view -> {
            if (onSetRatingClickListener != null) {
                onSetRatingClickListener.onSetRatingClicked(request);
            }
        });
        // The container is shown only when the service is active and the request is not actual.
        // getService() must be non-null here because it is dereferenced.
        binding.sendBackForRevisionContainer.setVisibility(!request.getService().isActive() || request.isActual() ? View.GONE : View.VISIBLE);
        binding.sendBackForRevisionContainer.setOnClickListener(view -> {
            if (onSendBackForRevisionClickListener != null) {
                onSendBackForRevisionClickListener.onSendBackForRevisionClicked(request);
            }
        });
    }

    public interface OnSetRatingClickListener {
        void onSetRatingClicked(Request request);
    }

    public interface OnSendBackForRevisionClickListener {
        void onSendBackForRevisionClicked(Request request);
    }
}
