/*
 * Binds one advertisement row in a RecyclerView. The constructor looks up the image, text and
 * close-button views once and wires the close listener. bind then fills those views from an
 * Advertise model, and the close button carries that model as its tag so one shared listener can
 * tell which advertisement was dismissed.
 */
package ru.telrotix.app.viewholders;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ru.telrotix.app.R;
import ru.telrotix.app.models.Advertise;

public class AdvertiseViewHolder extends RecyclerView.ViewHolder {

    private Application mApplication;
    private ImageView mImageView;
    private TextView mTextView;
    private ImageView mCloseImageView;

    public AdvertiseViewHolder(View itemView, Application application, View.OnClickListener onCloseListener) {
        super(itemView);

        mApplication = application;
        mImageView = itemView.findViewById(R.id.advertise_cell_image);
        mTextView = itemView.findViewById(R.id.advertise_cell_text);
        mCloseImageView = itemView.findViewById(R.id.advertise_cell_close_image);
        mCloseImageView.setOnClickListener(onCloseListener);
    }

    public void bind(Advertise model) {
        // The application is kept only to resolve the full image URL here, and Picasso loads the
        // image asynchronously into the view.
        Picasso.get().load(model.getFullImageUrl(mApplication)).into(mImageView);

        // One color drives both the text and the close icon, so a dark close button gets black
        // text and icon, and any other gets white.
        int color = model.isDarkCloseButton() ? Color.BLACK : Color.WHITE;
        mTextView.setTextColor(color);
        mTextView.setVisibility(model.isInfo() ? View.INVISIBLE : View.VISIBLE);
        mCloseImageView.setColorFilter(color);
        // The tag is overwritten on every bind, so after a row is recycled the close listener sees
        // the current model.
        mCloseImageView.setTag(model);
        mCloseImageView.setVisibility(model.isCloseable() ? View.VISIBLE : View.INVISIBLE);
    }
}
