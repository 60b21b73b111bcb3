/*
 * Holds one photo slot for SelectPhotoAdapter: either a local file path or an HttpImage from the
 * server, plus a view type that tells real photos apart from the add-button entry. A new instance
 * has view type 0, which is the adapter's content type. The getters pick a usable address,
 * preferring the local path.
 */
package com.telveria.ykt.view.album;

import android.text.TextUtils;

public class SelectPhoto {
    private String localUrl;
    private HttpImage httpUrl;
    private int viewType;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public HttpImage getHttpImage() {
        return httpUrl;
    }

    public void setHttpImage(HttpImage httpUrls) {
        this.httpUrl = httpUrls;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * 是否是网络地址
     * @return
     */
    public boolean isHttpUrl(){
        // True whenever the local path is null or empty, whether or not an HttpImage is set.
        return TextUtils.isEmpty(localUrl);
    }

    /**
     * 获取可用地址
     * @return
     */
    public String getAvailableUrl(){
        // Tries the local path, then the thumbnail, then the full address, then "". This reads
        // httpUrl with no null check, so it needs either a local path or a set HttpImage.
        if(!TextUtils.isEmpty(localUrl)) return localUrl;
        if(!TextUtils.isEmpty(httpUrl.getThumbnail())) return httpUrl.getThumbnail();
        if(!TextUtils.isEmpty(httpUrl.getFileAdress())) return httpUrl.getFileAdress();
        return "";
    }

    /**
     * 获取缩略图
     * @return
     */
    public String getThumbnail(){
        // Without an HttpImage this returns "" rather than null.
        if(httpUrl == null){
            return "";
        }

        return httpUrl.getThumbnail();
    }

    /**
     * 获取网络图
     * @return
     */
    public String getFileAdress(){
        if(httpUrl == null){
            return "";
        }

        return httpUrl.getFileAdress();
    }
}
