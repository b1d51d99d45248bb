/*
 * Turns any drawable into a circular bitmap drawable by drawing it into a bitmap of its intrinsic
 * size.
 */
package ru.telrotix.app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class ImageUtilities {

    /**
     * A circular copy of the drawable, or null for none
     */
    public static Drawable makeCircular(Context context, Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // A drawable with no intrinsic size reports -1, so the max gives a 1 by 1 bitmap instead
        // of a size that createBitmap rejects.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Bounds are saved and restored around the draw so the caller's drawable keeps its own
        // layout.
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);

        RoundedBitmapDrawable circular = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        circular.setCircular(true);
        return circular;
    }
}
