/*
 * Drawing helpers: a generated letter tile for image views, and a check of the window's fullscreen
 * flag.
 */
package app.core.util;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.view.*;
import android.widget.*;

public final class ImageUtils {
    /** A solid square with the placeholder text stands in for the image. */
    public static void loadImage(Context context, ImageView view, String url, String placeholder) {
        // 64 dp in pixels, e.g. 128 px at density 2, with 64 px text whose baseline sits at 87 px.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF3A6EA5);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(placeholder, size / 2f, size * 0.68f, paint);
        view.setImageBitmap(bitmap);
    }

    public static boolean isSystemUiVisible(Activity activity) {
        // Counts as visible while the fullscreen bit that PlaybackActivity.hideSystemUi sets is
        // clear.
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
    }
}
