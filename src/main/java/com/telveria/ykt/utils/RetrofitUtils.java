/*
 * Builds OkHttp request bodies for Retrofit multipart uploads: plain string fields, single file
 * parts and whole form bodies from a file or path. Every file part is typed image/png, whatever
 * the file really holds.
 */
package com.telveria.ykt.utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RetrofitUtils {
    /*
     * 解决Retrofit2上传文件、表单
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    public static RequestBody createPartFromString(String  params) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), params
        );
    }

    /*
     * 解决Retrofit2上传文件
     */
    public static MultipartBody.Part createFilePart(String partName, File file) {
        // 创建 RequestBody ，用于封装 构建RequestBody
        RequestBody requestFile = RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), file);
        // MultipartBody.Part 的 key 为 partName
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * 上传文件，创建MultipartBody
     * Android 上传文件 创建MultipartBody
     *
     * @param path 本地文件路径
     * @param keyName 发送给服务器的键名
     * @return MultipartBody
     */
    public static MultipartBody createMultipartBody(String path, String keyName) {
        // 创建MultipartBody.Builder，用于添加请求的数据
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // If the file does not exist, no part is added, and MultipartBody.Builder.build then
        // throws IllegalStateException because a multipart body needs at least one part.
        File file = new File(path);
        if (file.exists()) {
            // A .cnt file keeps its name with .jpg appended, so a.cnt is sent as a.cnt.jpg.
            if(file.getName().endsWith(".cnt")){
                builder.addFormDataPart(keyName, file.getName() + ".jpg", RequestBody.create(MediaType.parse("image/png"), file));
            }else{
                // A name that already has a dot is sent as it is: x.png stays x.png.
                if(file.getName().contains(".")){
                    builder.addFormDataPart(keyName , file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                }else {
                    // A name with no dot gets .jpg added, so photo is sent as photo.jpg.
                    builder.addFormDataPart(keyName , file.getName() + ".jpg", RequestBody.create(MediaType.parse("image/png"), file));
                }
            }
        }
        MultipartBody build = builder.build();
        return build;
    }


    public static Map<String,RequestBody> createRequestBody(Map<String,String> params) {
        Map<String,RequestBody> map = new HashMap<>();
        // A null value becomes an empty string, so every key still yields a part. Iteration
        // follows HashMap order.
        for(String key:params.keySet()){
            map.put(key, RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA),
                    params.get(key)==null ? "" : params.get(key)));
        }
        return map;
    }

    /**
     * 上传文件，创建MultipartBody
     * Android 上传文件 创建MultipartBody
     *
     * @param file 本地文件
     * @param keyName 发送给服务器的键名
     * @return MultipartBody
     */
    public static MultipartBody createMultipartBody(File  file, String keyName) {
        // 创建MultipartBody.Builder，用于添加请求的数据
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // As in the path version, a missing file leaves the builder empty and build throws. Unlike
        // that version, the file name is sent as it is, with no .jpg added.
        if (file.exists()) {
            builder.addFormDataPart(keyName ,file.getName(),  RequestBody.create(MediaType.parse("image/png"), file));
        }
        MultipartBody build = builder.build();
        return build;
    }
}
