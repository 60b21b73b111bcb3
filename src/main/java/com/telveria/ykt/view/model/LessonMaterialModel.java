package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.ChapterFileResult;
import com.telveria.ykt.view.contract.IActivityLessonMaterialContract;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Description:教材信息数据模型
 */
public class LessonMaterialModel implements IActivityLessonMaterialContract.Model {

    private Context context;

    public LessonMaterialModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<String> copyFileToAssets(String sdFileName, String assetsFileName) {
        // The copy runs on subscription, so the scheduler applied by the caller decides the thread.
        return Observable.fromCallable(() -> copyAssetsFileToAppFiles(sdFileName, assetsFileName));
    }

    @Override
    public Observable<ChapterFileResult> getChapterInfo(long chapterId) {
        return Network.checkNetwork(context, Network.getApis(context).getChapterInfo(chapterId))
                .compose(Network.check());
    }

    /**
     * 复制文件
     *
     * @param oldPath
     * @param newFileName
     */
    private String copyAssetsFileToAppFiles(String oldPath, String newFileName) {
        // Returns the app files path of the copy, or "" when opening, reading, writing or closing
        // throws. If the source file does not exist, nothing is copied and "" is returned.
        int byteCount = 0;
        File file = new File(oldPath);
        if (file.exists()) { // 检查文件是否存在

            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = new FileInputStream(oldPath);
                // MODE_PRIVATE replaces any existing file with the same name in the app files
                // directory.
                outputStream = context.openFileOutput(newFileName, Context.MODE_PRIVATE);
                byte[] buffer = new byte[1024];
                while ((byteCount = inputStream.read(buffer)) != -1) { // 循环从输入流读取字节
                    outputStream.write(buffer, 0, byteCount); // 将读取的输入流写入输出流
                }
                outputStream.flush(); // 刷新缓冲区

            } catch (Exception e) {
                e.printStackTrace();
                return "";
            } finally {
                try {
                    // If opening the input throws, inputStream is still null here, so this close
                    // throws and is caught below.
                    inputStream.close();
                    outputStream.close();
                } catch (Exception ee) {
                    ee.printStackTrace();
                    return "";
                }
            }

        } else {
            return "";
        }
        return context.getFilesDir().getAbsolutePath() + File.separator + newFileName;
    }

}
