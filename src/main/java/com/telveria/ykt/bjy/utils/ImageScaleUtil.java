/*
 * Rescales a width and height pair, held in array[0] and array[1], in place while keeping the
 * aspect ratio. Neither side ends up above maxSize and, where possible, neither stays below
 * minSize.
 */
package com.telveria.ykt.bjy.utils;

public class ImageScaleUtil {

    public static void scaleToFit(int[] array, int maxSize, int minSize) {
        int width = array[0];
        int height = array[1];
        // Too large: the longer side becomes maxSize and the other side is scaled with integer
        // division, so 2000x1000 with a maxSize of 500 gives 500x250.
        if (width > maxSize || height > maxSize) {
            if ((float) width / maxSize > (float) height / maxSize) {
                array[0] = maxSize;
                array[1] = (maxSize * height) / width;
            } else {
                array[0] = (maxSize * width) / height;
                array[1] = maxSize;
            }
        } else if (width < minSize || height < minSize) {
            // Too small: the shorter side is raised to minSize, then clamped by maxSize if that
            // overshoots. For example, 50x200 with a minSize of 100 and a maxSize of 300 becomes
            // 100x400, and then 75x300.
            if ((float) width / minSize > (float) height / minSize) {
                //高为短边
                height = minSize;
                width = (int) ((minSize / (float) array[1]) * array[0]);
            } else {
                width = minSize;
                height = (int) ((minSize / (float) array[0]) * array[1]);
            }
            if (width > maxSize || height > maxSize) {
                if ((float) width / maxSize > (float) height / maxSize) {
                    array[0] = maxSize;
                    array[1] = (maxSize * height) / width;
                } else {
                    array[0] = (maxSize * width) / height;
                    array[1] = maxSize;
                }
            } else {
                array[0] = width;
                array[1] = height;
            }
        } else {
            array[0] = width;
            array[1] = height;
        }
    }
}
