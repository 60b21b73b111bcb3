package com.telveria.ykt;

public class BrConstants {
    /**
     * This matches id 0, "_all", in DataBinderMapperImpl's BrNames.
     */
    public static final int all = 0;
}
