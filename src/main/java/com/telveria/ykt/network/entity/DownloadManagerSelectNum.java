/*
 * Immutable snapshot of a total count and a selected count; both final fields are set once in the
 * constructor and only read after that.
 */
package com.telveria.ykt.network.entity;

//  数量变化时刷新删除按钮，获取选中数量
public class DownloadManagerSelectNum {

    //        总数
    private final int mAllNum;
    //        选中数量
    private final int mSelectNum;

    public DownloadManagerSelectNum(int allNum, int selectNum) {
        mAllNum = allNum;
        mSelectNum = selectNum;
    }

    public int getAllNum() {
        return mAllNum;
    }

    public int getSelectNum() {
        return mSelectNum;
    }
}
