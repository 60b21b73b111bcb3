/*
 * An empty type with no fields; its instances are all alike.
 */
package com.telveria.ykt.network.entity;

public class DownloadTaskFinish {

    public DownloadTaskFinish() {
    }
}
