/*
 * Has no fields, so an instance carries only its type.
 */
package com.telveria.ykt.network.entity;

/**
 * description: 更新商品详情页面
 */
public class GoodsDetailReload {

    public GoodsDetailReload() {
    }
}
