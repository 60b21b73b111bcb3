package com.telveria.ykt.network.entity;

//  选中状态刷新列表
public enum DownloadManagerSelectState {

    //        选中全部
    SELECT_ALL,
    //        取消全选
    UN_SELECT_ALL
}
