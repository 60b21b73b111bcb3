// Stand-in for GSYVideoPlayer (not served): the render type setting; the stand-in renders through a
// texture view only.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;

    private static int renderType = TEXTURE;

    public static int getRenderType() {
        return renderType;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }
}
