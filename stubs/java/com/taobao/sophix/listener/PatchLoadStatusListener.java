package com.taobao.sophix.listener;

/**
 * Stand-in for Aliyun Sophix (not served): told how a patch load ended.
 */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
