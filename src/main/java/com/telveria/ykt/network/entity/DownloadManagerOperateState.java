package com.telveria.ykt.network.entity;

//  可选按钮状态
public enum DownloadManagerOperateState {

    //        可选
    UN_CLICK,
    //        可选可点击
    ENABLE,
    //        不可选不可点击
    DISABLE
}
