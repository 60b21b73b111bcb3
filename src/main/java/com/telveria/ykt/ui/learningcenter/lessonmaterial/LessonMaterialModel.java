/*
 * Supplies the data work for the lesson material screen: fetching and grouping a chapter's files,
 * and copying a file into app-private storage. getChapterFiles sends the API request through
 * Network's checks and then through buildFileMap. That method returns the full list under
 * "file_list" and its mp3 entries under "mp3_file_list".
 */
package com.telveria.ykt.ui.learningcenter.lessonmaterial;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.ChapterFileInfo;

import io.a.ab;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonMaterialModel implements LessonMaterialContract.LessonMaterialModelContract {

    private Context context;

    public LessonMaterialModel(Context context) {
        this.context = context;
    }

    @Override
    public ab<String> copyFile(String filepath, String fileName) {
        // The copy runs on subscription, so the scheduler applied by the caller decides the thread.
        return ab.fromCallable(() -> copyToInternalStorage(filepath, fileName));
    }

    @Override
    public ab<Map<String, List<ChapterFileInfo>>> getChapterFiles(long chapterId, long offeringChapterId) {
        return Network.checkNetwork(context, Network.getApis(context).getOfferingChapterFile(chapterId, offeringChapterId))
                .compose(Network.check())
                .flatMap(this::buildFileMap);
    }

    /**
     * A null list gives an empty map with neither key. Otherwise "file_list" holds the very list
     * received, which the activity later appends to.
     */
    private ab<Map<String, List<ChapterFileInfo>>> buildFileMap(List<ChapterFileInfo> files) {
        Map<String, List<ChapterFileInfo>> type_files = new HashMap<>();
        List<ChapterFileInfo> mp3s = new ArrayList<>();
        if (files == null) return ab.just(type_files);

        type_files.put("file_list", files);

        for (ChapterFileInfo file : files){
            // The comparison ignores case, so types [pdf, MP3, mp3] give an mp3 list of two.
            if (file != null && file.getFileType().toLowerCase().equals("mp3")){
                mp3s.add(file);
            }
        }

        type_files.put("mp3_file_list", mp3s);
        return ab.just(type_files);
    }

    private String copyToInternalStorage(String filepath, String fileName) {
        File file = new File(filepath);
        // A missing source returns "", the failure result, as nothing is copied.
        if (!file.exists())
            return "";

        FileInputStream is = null;
        FileOutputStream out = null;
        try {
            is = new FileInputStream(filepath);
            // MODE_PRIVATE replaces any existing file of that name in the app's files directory.
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                is.close();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while closing also yields "", and this return inside finally takes the
                // place of the path the method would otherwise return.
                return "";
            }
        }

        // The result is the absolute path that openFileOutput wrote to, for example the files
        // directory plus "/notes.pdf" for the name notes.pdf.
        return context.getFilesDir().getAbsolutePath() + File.separator + fileName;
    }

}
