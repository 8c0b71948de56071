/*
 * Turns a picture file into JPEG bytes small enough to upload. The work runs inside
 * Observable.fromCallable, so the file is read only when the Observable is subscribed, on whatever
 * thread that subscription runs, and any exception reaches the subscriber as onError.
 */
package siji.yuzhong.cn.siji.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.Callable;

import rx.Observable;

public class CompressImageUtils {
    /** The longest side, in pixels, that a compressed picture keeps at most. */
    private static final int MAX_SIDE = 1024;

    /** The picture scaled down by halves to MAX_SIDE at most, as JPEG bytes. */
    public static Observable<byte[]> compressImage(Context context, final File file) {
        return Observable.fromCallable(new Callable<byte[]>() {
            @Override
            public byte[] call() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first decode reads only the picture's width and height into options,
                // without loading pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                options.inSampleSize = 1;
                // The sample size doubles until the longer side fits; e.g. 3000x2000 gives 3000,
                // 1500, then 750, so inSampleSize ends at 4 and the picture decodes near 750x500.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                // If the file is not a picture it can decode, bitmap is null and the exception
                // from compress goes to the subscriber as onError.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Quality 80 of 100 trades some detail for smaller uploads.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                return out.toByteArray();
            }
        });
    }
}
