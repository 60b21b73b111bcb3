/*
 * Image helpers that resolve file paths from URIs, compress, save and publish photos.
 * compressImage chains two Rx stages. The first decodes a sampled bitmap and writes it at full
 * JPEG quality to a timestamp-named cache file beside the target. The second re-encodes it in a
 * quality loop, deletes the cache file and writes the target. compressImageFile instead works
 * synchronously: it resizes into a 960x1280 box, applies EXIF rotation and writes at quality 80.
 * Saved images are offered to the gallery with insertImageToGallery and then scanFile, and file
 * names come from ServerTime's calibrated milliseconds.
 */
package com.telveria.ykt.base.data;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.telveria.ykt.base.utils.CommonUtils;
import com.telveria.ykt.base.utils.FileUtils;
import com.telveria.ykt.base.utils.time.ServerTime;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Creates the directory from FileUtils.getImageDir along with any missing parents; an existing
     * directory is left as it is.
     */
    public static void createImageDir(Context ctx) {
        File file = new File(FileUtils.getImageDir(ctx));
        if(!file.exists()){
            file.mkdirs();
        }
    }

    /**
     * Resolves a URI to a file-system path. A null URI, an unhandled scheme, or a file URI without
     * a path gives null.
     */
    public static String getPathFromUri(Context ctx, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        int id = 0;
        // For file URIs the decoded path is matched against MediaStore's DATA column. With no
        // matching row the loop body never runs, and the decoded path itself is returned.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = ctx.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID,
                                MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                // Each matching row overwrites path and index, so with several rows the last one
                // wins. index first holds a column index and is then replaced by the row's _ID.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path = cur.getString(dataIdx);
                }
                cur.close();
                // The content URI built from the id is only printed; the method still returns the
                // DATA path.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/"
                            + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return path;
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = ctx.getContentResolver().query(uri, proj, null, null, null);
            if (cursor.moveToFirst()) {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(column_index);
            }
            cursor.close();
            return path;
        }
        return null;
    }

    /**
     * bitmap to uri
     */
    public static Uri saveBitmapAsUri(Context context, Bitmap bitmap, String path) {
        File f = new File(path);
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        Uri uri = null;
        try {
            FileOutputStream fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
            uri = CommonUtils.getFileUri(context, f, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Reads the DATA column of the first row for the URI. A null cursor, no rows or any exception
     * each give an empty string.
     */
    public static String getImagePath(Context ctx, Uri uriPath) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualImageCursor = ctx.getContentResolver().query(uriPath, proj, null, null, null);
            if (actualImageCursor == null) {
                return "";
            } else {
                String path = "";
                if (actualImageCursor.moveToFirst()) {
                    int column_index = actualImageCursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = actualImageCursor.getString(column_index);
                }
                actualImageCursor.close();
                return path ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 压缩图片-质量压缩
     * @param srcPath 原图路径
     * @return 压缩后图片路径
     */
    public static Observable<String> compressImage(final String srcPath, final String newPath, final Context ctx) {
        // Returns null, not an Observable, when either path is empty, so callers must check before
        // subscribing.
        if(TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(newPath)){
            return null;
        }
        // 如果路径中的文件夹不存在则重新创建
        final File newFile = new File(newPath);
        if (!newFile.getParentFile().exists()) {
            newFile.getParentFile().mkdirs();
        }

        // The intermediate file sits in the target's directory, named with calibrated milliseconds
        // and no extension; compressAndSave deletes it after reading it back.
        final String cacheFilePath = new File(newFile.getParentFile(), ServerTime.getCalibratedTimeMillis() + "").getAbsolutePath();

        // The first stage emits the cache file's path, and flatMap hands it to compressIfValid for
        // the quality stage.
        return createCompressObservable(srcPath, cacheFilePath, ctx)
                .flatMap(filePath -> compressIfValid(newFile, ctx, filePath));
    }

    /**
     * An empty path from the first stage becomes an error carrying a Throwable with no message;
     * otherwise the quality stage runs on that path.
     */
    private static ObservableSource<String> compressIfValid(File newFile, Context ctx, String filePath) throws Exception {
        if (TextUtils.isEmpty(filePath)) {
            return Observable.error(new Throwable());
        } else {
            return compressFromPath(filePath, newFile.getAbsolutePath(), ctx);
        }
    }

    /**
     * Observable.create defers the decode and write until subscription, running them on the
     * subscribing thread unless a scheduler is applied.
     */
    private static Observable<String> createCompressObservable(final String srcPath, final String cacheFilePath, final Context ctx) {
        return Observable.create(emitter -> compressBitmapToFile(srcPath, cacheFilePath, ctx, emitter));
    }

    /**
     * First stage: decodes with a sample size taken from a 640 base, re-encodes at quality 100,
     * writes to cacheFilePath and emits that path, or emits the write error.
     */
    private static void compressBitmapToFile(String srcPath, String cacheFilePath, Context ctx, ObservableEmitter<String> emitter) throws Exception {
        String targetPath = "";
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设为true，只读取尺寸
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回的bitmap为空
        float w = newOpts.outWidth;
        float h = newOpts.outHeight;
        // 缩放比，以宽度640为基准计算
        int be;
        float ww = 640f;// 设置宽度为640f
        // In landscape the sample size is width/640, so 4000x3000 gives 6.25, truncated to 6. In
        // portrait the else branch reduces to height/640: for 3000x4000, newW = 640/4000*3000 =
        // 480 and be = 3000/480 = 6.25, again 6. Sides under 640 give 0, which BitmapFactory
        // treats as 1.
        if (w > h) {// 如果宽度大的话直接按宽度缩放
            be = (int) (w / ww);
        } else {// 否则按高度等比换算出的宽度缩放
            float newW = ww / h * w;
            be = (int) (w / newW);
        }
        newOpts.inSampleSize = be;// 设置采样率
        newOpts.inJustDecodeBounds = false;// 该模式是否只decode
        // Bitmap的bounds,使用改参数，解析器返回的bitmap为null
        Bitmap bitmapNew = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bitmap为新的图片
        /**
         * 压缩图片
         */
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps this stage to resampling; size reduction by quality happens in
        // compressAndSave.
        bitmapNew.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        /**
         * 压缩图片完毕
         */
        try {
            File f = new File(cacheFilePath);
            // 写压缩图片数据
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();

            targetPath = cacheFilePath;
            // The path is emitted and the stream completed before the gallery insert and scan, so
            // without a scheduler switch the downstream stage runs before them.
            emitter.onNext(targetPath);
            emitter.onComplete();

            //扫描图片到相册中
            insertImageToGallery(ctx, targetPath);
            scanFile(ctx, targetPath);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * 压缩不超过50k的图片
     */
    private static Observable<String> compressFromPath(final String sourcePath, final String newPath, final Context ctx) {
        // Second stage: fails with a bare Throwable if the intermediate file is missing, otherwise
        // runs the quality loop on it.
        return Observable.just(new File(sourcePath))
                .flatMap(file -> requireFile(file))
                .flatMap(file -> compressAndSave(sourcePath, ctx, newPath, file));
    }

    /**
     * Turning a missing file into an error stops flatMap from ever calling compressAndSave for a
     * path that does not exist.
     */
    private static ObservableSource<File> requireFile(File file) throws Exception {
        return file.exists() ? Observable.just(file) : Observable.error(new Throwable());
    }

    /**
     * bitmap可选的压缩
     */
    private static ObservableSource<String> compressAndSave(String sourcePath, Context ctx, final String newPath, File file) throws Exception {
        try {
            Bitmap bm = BitmapFactory.decodeFile(sourcePath);
            // Quality starts at 100 and drops by 10 while the size in whole KB exceeds 50,
            // stopping at 20, so at most nine encodes run. For example, 52,224 bytes gives 51 and
            // continues, while 52,223 bytes gives 50 and stops.
            int options = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            while (baos.toByteArray().length / 1024 > 50) { // 循环判断如果压缩后图片是否大于50kb,大于继续压缩
                if (options == 20) {
                    break;
                }
                baos.reset();// 重置baos即清空baos
                options -= 10;// 每次都减少10
                bm.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            }
            // The intermediate file is removed once its compressed bytes are held in memory,
            // before the target is written.
            File oldFile = new File(sourcePath);
            if (oldFile.exists()) {
                oldFile.delete();
            }
            // 把质量压缩后的数据baos原样写入新文件
            FileOutputStream fos = new FileOutputStream(newPath);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            insertImageToGallery(ctx, newPath);
            scanFile(ctx, newPath);
            return Observable.just(newPath);
        } catch (Exception e) {
            // Decode, compress and write failures come back as an error Observable rather than
            // being thrown.
            return Observable.error(e);
        }
    }

    /**
     * 以合适的尺寸和质量压缩图片
     */
    public static String compressImageFile(Context ctx, String fileRealPath) {
        // Reading only the bounds first lets the target size and sample size be chosen without
        // decoding pixels; temBmp is null at this point.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap temBmp = BitmapFactory.decodeFile(fileRealPath, options);
        int oldHeight = options.outHeight;
        int oldWidth = options.outWidth;

        float ratio = (float) oldWidth / oldHeight;
        int w = oldWidth;
        int h = oldHeight;
        // Images over 1280 high or 960 wide are fitted by comparing their ratio with 3:4. Taller
        // ones, such as 1500x3000 (ratio 0.5), become 640x1280. Wider ones, such as 4000x3000
        // (ratio 1.33), become 960x720. Exactly 3:4 becomes 960x1280, and smaller images keep
        // their size.
        if (oldHeight > 1280 || oldWidth > 960) {
            if (ratio < 0.75f) {
                w = (int) (1280 * (oldWidth / (float) oldHeight));
                h = 1280;
            } else if (ratio > 0.75f){
                w = 960;
                h = (int) (960 * (oldHeight / (float) oldWidth));
            }else{
                w = 960;
                h = 1280;
            }
        }

        // Samples against the original bounds still held in options. For 4000x3000 into 960x720
        // both ratios round to 4, and 12,000,000/16 is within the 1,382,400 cap, so 4 is used.
        options.inSampleSize = calculateInSampleSize(options, w, h);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        FileOutputStream fs = null;
        try {
            temBmp = BitmapFactory.decodeFile(fileRealPath,options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        Bitmap bmp = null;
        try {
            // The canvas bitmap is exactly w by h; the sampled bitmap is scaled into it below.
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // options.outWidth/outHeight now hold the size of the sampled bitmap
        float scaleWidth = (float) w / options.outWidth;
        float scaleHeight = (float) h / options.outHeight;

        // Scaling about the canvas centre, with the bitmap drawn centred on that point, fills the
        // target. For example, a 1000x750 sample drawn into 960x720 scales both axes by 0.96.
        float px = w / 2f;
        float py = h / 2f;
        Matrix transform = new Matrix();
        transform.setScale(scaleWidth, scaleHeight, px, py);

        Canvas canvas = new Canvas(bmp);
        canvas.setMatrix(transform);

        canvas.drawBitmap(temBmp, px - temBmp.getWidth() / 2,
                py - temBmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        ExifInterface exif;
        try {
            exif = new ExifInterface(fileRealPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    0);

            Matrix m = new Matrix();
            // EXIF orientations 6, 3 and 8 map to 90, 180 and 270 degree rotations. Any other
            // value, including the default 0 for a missing tag, leaves an identity matrix.
            if (orientation == 6) {
                m.postRotate(90);
            } else if (orientation == 3) {
                m.postRotate(180);
            } else if (orientation == 8) {
                m.postRotate(270);
            }
            // A 90 or 270 degree rotation swaps the copy's width and height, so 960x720 becomes
            // 720x960.
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                    bmp.getHeight(), m, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is built before the write and is returned whether or not the catch ran.
        String saveImgPath = FileUtils.getImageDir(ctx)
                + ServerTime.getCalibratedTimeMillis() + ".jpg";
        try {
            fs = new FileOutputStream(saveImgPath);
            bmp.compress(Bitmap.CompressFormat.JPEG,80,fs);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return saveImgPath;
    }

    /**
     * 计算开始压缩的缩放大小
     *
     * @param options   解析图片的参数
     * @param reqWidth  需要生成图片的宽
     * @param reqHeight 需要生成图片的高
     * @return 采样率
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 原图片的高宽
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Starts from the smaller rounded ratio, so the less oversized side decides. For example,
        // 4000x3000 into 1000x1000 gives round(3)=3 and round(4)=4, so 3.
        int inSampleSize = 1;
        // 如果原图的高宽大于需要的高宽，计算出缩放的比例。
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和缩放的高宽的比率
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为最后缩放的比率
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        // Then raises the sample size until the sampled pixel count is at most twice the requested
        // count. For example, 4000x1000 into 1000x1000 starts at 1 because the height ratio is 1.
        // Since 4,000,000 exceeds the 2,000,000 cap, the size rises to 2, which gives 1,000,000.
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * 保存bitmap到指定目录下
     */
    public static String saveBitmap(Context ctx, Bitmap src, String path) {
        // Treats path as a directory, not a file. A null bitmap or context, an empty path, or a
        // failure while writing gives an empty string. Otherwise it returns the absolute path of a
        // quality-100 JPEG named with calibrated milliseconds.
        if (src == null || ctx == null || TextUtils.isEmpty(path)) {
            return "";
        }

        File fPath = new File(path);
        if (!fPath.exists()) {
            fPath.mkdirs();
        }

        String targetName = ServerTime.getCalibratedTimeMillis() + ".jpg";
        String targetPath = "";
        File f = new File(fPath, targetName);
        try {
            FileOutputStream fOut = new FileOutputStream(f);
            src.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            targetPath = f.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetPath;
    }


    // 通知图库更新
    public static boolean scanFile(Context ctx, String filePath) {

        // Returns false without broadcasting for an empty path or a missing file. Otherwise it
        // sends the media-scanner broadcast with a file URI and reports whether sending threw.
        if(TextUtils.isEmpty(filePath)){
            return false;
        }

        File targetFile = new File(filePath);
        if(!targetFile.exists()){
            return false;
        }

        try {
            String action = "android.intent.action.MEDIA_SCANNER_SCAN_FILE";
            Intent intent = new Intent(action);
            Uri uri = Uri.fromFile(targetFile);
            intent.setData(uri);
            ctx.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 把图片插入到系统图库
    public static boolean insertImageToGallery(Context ctx, String filePath) {

        // Success only means insertImage did not throw; the file name is used as the title and no
        // description is given.
        boolean success = false;
        try {
            File file = new File(filePath);
            MediaStore.Images.Media.insertImage(ctx.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Always encodes PNG, for which the quality value is ignored. When isRecycle is true the
     * bitmap is recycled after encoding, so the caller must not draw it afterwards.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean isRecycle) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        bitmap.compress(format, 100, os);
        if (isRecycle) {
            bitmap.recycle();
        }
        byte[] b = os.toByteArray();

        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 删除文件
     */
    public static void deleteFile(String src) {
        // Missing files are skipped and the result of delete is ignored, so the caller gets no
        // failure signal.
        File file = new File(src);
        if (file.exists()) {
            file.delete();
        }
    }

}
