/*
 * Builds camera and gallery intents and turns their results into a picture Uri for a
 * TempPKHandler, optionally downscaled into a new JPEG in the app cache. Callers start the intents
 * with request codes 86 (camera) and 87 (gallery) and pass onActivityResult to onResult. For the
 * camera, the same TempPKParams must carry the uri set by makeCaptureIntent.
 */
package com.lf.tempcore.tempModule.tempPhotoPick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.lf.tempcore.tempApplication.TempApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照（请求码 86）和相册选图（请求码 87）
 */
public class TempPKHelper {
    private static final int REQUEST_CAMERA = 86;
    private static final int REQUEST_GALLERY = 87;
    /** 压缩后长边不超过该像素 */
    private static final int MAX_SIZE = 1280;
    /**
     * Suffix that keeps names distinct when two files are made within one millisecond.
     */
    private static int fileSeq;

    /**
     * 拍照，照片写到新的缓存文件，其位置记在 params.uri
     */
    public static Intent makeCaptureIntent(TempPKParams params) {
        // onResult reads the photo back from this uri, not from the result intent.
        params.uri = Uri.fromFile(newCacheFile());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        return intent;
    }

    public static Intent makeGalleryIntent(TempPKParams params) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * 在 Activity.onActivityResult 中调用，结果经 handler 回调
     */
    public static void onResult(TempPKHandler handler, int requestCode, int resultCode, Intent data) {
        // Other request codes get no callback, leaving them to the activity.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) return;
        if (resultCode != Activity.RESULT_OK) {
            handler.onCancel();
            return;
        }
        TempPKParams params = handler.getPkParams();
        // A gallery result without data gives null and fails below.
        Uri uri = requestCode == REQUEST_CAMERA ? params.uri : (data == null ? null : data.getData());
        if (uri == null) {
            handler.onFailed("没有获取到图片");
            return;
        }
        if (params.compress) {
            Uri compressed;
            try {
                compressed = compress(handler.getContext(), uri);
            } catch (IOException e) {
                handler.onFailed("图片读取失败: " + e.getMessage());
                return;
            }
            // 拍照的原图已不再需要；相册里的图不动
            if (requestCode == REQUEST_CAMERA) clearCachedByUri(uri);
            // On a compression error the method has already returned, so params.uri still points
            // at the camera original, which is kept.
            params.uri = uri = compressed;
        }
        handler.onSucceed(uri);
    }

    /**
     * 删除本库生成的缓存图片
     */
    public static void clearCachedByUri(Uri uri) {
        // Only file: uris are deleted; content: uris are ignored.
        if (uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            new File(uri.getPath()).delete();
        }
    }

    private static File newCacheFile() {
        Context context = TempApplication.getInstance();
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        return new File(dir, "pk_" + System.currentTimeMillis() + "_" + (fileSeq++) + ".jpg");
    }

    private static Uri compress(Context context, Uri source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, source, options);
        // With inJustDecodeBounds only the size is read; a stream that is not a decodable image
        // leaves both sizes at -1.
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("不是图片");
        int sample = 1;
        // Example: 4000x3000 goes 1, 2, 4 and stops because 4000/4 = 1000 ≤ 1280; a 2561-wide
        // image stops at 2 because integer division gives 1280.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(context, source, options);
        if (bitmap == null) throw new IOException("不是图片");
        File file = newCacheFile();
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return Uri.fromFile(file);
    }

    private static Bitmap decode(Context context, Uri source, BitmapFactory.Options options) throws IOException {
        // Opened anew on each pass because a decode consumes the stream.
        InputStream in = context.getContentResolver().openInputStream(source);
        if (in == null) throw new IOException("无法打开 " + source);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
