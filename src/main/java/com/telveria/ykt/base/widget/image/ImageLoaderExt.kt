package com.telveria.ykt.base.widget.image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * 加载头像：地址为空或加载失败时显示占位图
 */
fun Context.loadAvatar(avatar: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int, imageView: ImageView?) =
    ImageLoader.load(this, avatar, placeholder, error, imageView)
