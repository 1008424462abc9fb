/*
 * Feeds a horizontal sponsor strip with banners as an endless loop: any set list reports
 * Integer.MAX_VALUE items, and positions wrap onto the list by modulo. Each holder wraps one
 * ImageView, loads its banner's image on bind and passes taps to the BannerEngine given to
 * setClickListener.
 */
package de.elmenex.module.android.bannerengine.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.elmenex.module.android.bannerengine.Banner;
import de.elmenex.module.android.bannerengine.R;
import de.elmenex.module.android.bannerengine.handler.BannerEngine;
import de.elmenex.module.android.util.ImageUtils;
import de.elmenex.module.android.util.StringFormatter;

import java.util.List;

public class SponsorGalleryAdapter extends RecyclerView.Adapter
{
    private BannerEngine clickListener;
    private List<Banner> sponsors;
    private Context context;

    public SponsorGalleryAdapter(Context context)
    {
        this.context = context;
    }

    // region Implementation: RecyclerView.Adapter

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindHolder((ImageViewHolder) holder, position);
    }

    // endregion

    // region Implementation: logic

    public ImageViewHolder inflateHolder(ViewGroup parent, int viewType)
    {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_sponsor_gallery_image, parent, false);
        return new ImageViewHolder((ImageView) view);
    }

    public void bindHolder(ImageViewHolder holder, int position)
    {
        // An empty list still reports a huge item count, so binding is skipped to avoid a modulo
        // by zero; the holder keeps its previous image.
        if (sponsors.isEmpty()) return;

        // Wraps the position onto the list: with 3 sponsors, position 7 gives 7 % 3 = 1, the
        // second banner.
        holder.bind(sponsors.get(position % sponsors.size()));
    }

    @Override
    public int getItemCount()
    {
        // A null list means an empty strip; any list, even an empty one, makes the strip endless.
        return sponsors == null ? 0 : Integer.MAX_VALUE;
    }

    @SuppressWarnings("WeakerAccess")
    public void setSponsors(List<Banner> sponsors)
    {
        this.sponsors = sponsors;
        notifyDataSetChanged();
    }

    public void setClickListener(BannerEngine clickListener)
    {
        this.clickListener = clickListener;
    }

    // endregion

    // region Implementation: ImageViewHolder

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView image;
        private Banner sponsor;

        public ImageViewHolder(ImageView image)
        {
            super(image);
            this.image = image;
            this.image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (sponsor == null) return;
            final String url = sponsor.getLinkUrl();
            // Taps reach the listener only when the banner has a real link, not a blank one or the
            // literal none in any letter case.
            if (!StringFormatter.isBlank(url) && !"none".equalsIgnoreCase(url)) {
                clickListener.onBannerClick(sponsor);
            }
        }

        @SuppressWarnings("ConstantConditions")
        public void bind(Banner banner)
        {
            // Kept for onClick, so a recycled holder reports the banner it currently shows.
            sponsor = banner;
            // Decoded synchronously on the calling thread at up to twice the screen width; a
            // failed load returns null, which clears the image.
            Bitmap img = ImageUtils.loadImage(context, banner.getImagePath(), false);
            image.setImageBitmap(img);
        }
    }

    // endregion
}
