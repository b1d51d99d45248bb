// Stand-in for UCrop's cropping screen: crops the source image to the aspect ratio (centre crop), scales it down to
// the max result size, writes it to the destination (PNG for a .png destination, else JPEG) and returns it; no screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source != null) {
                float ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1) / intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
                int width = Math.min(source.getWidth(), Math.round(source.getHeight() * ratio));
                int height = Math.min(source.getHeight(), Math.round(width / ratio));
                float scale = Math.min(1f, Math.min((float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, width) / width,
                        (float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, height) / height));
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                        width, height, matrix, true);
                try (OutputStream out = getContentResolver().openOutputStream(output)) {
                    cropped.compress(output.getPath().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                }
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
            }
        } catch (IOException e) {
            // An unreadable source or unwritable destination: the crop ends without a result
        }
        finish();
    }
}
