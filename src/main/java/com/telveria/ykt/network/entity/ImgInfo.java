package com.telveria.ykt.network.entity;

/**
 * One file attached to a question's analysis (an image or the standard audio): its address.
 */
public class ImgInfo {
    /**
     * Has no setter; Gson fills the private field directly.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
