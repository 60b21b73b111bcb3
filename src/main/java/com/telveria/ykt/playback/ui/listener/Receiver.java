/*
 * Contract for a component that exposes a View, accepts OnReceiverEventListeners and is given a
 * PlayerInfoProvider. Events go out through four send methods, each taking a code with a Bundle,
 * split into general, play, state and error kinds. setState takes an integer state, and
 * getReceiverTag returns the receiver's tag.
 */
package com.telveria.ykt.playback.ui.listener;

import android.os.Bundle;
import android.view.View;

/**
 * <br>receiver约束接口
 */
public interface Receiver {
    
    /**
     * 添加监听
     *
     * @param listener 监听
     */
    void addOnReceiverEventListener(OnReceiverEventListener listener);
    
    /**
     * 释放资源
     */
    void release();
    
    /**
     * 设置数据提供器
     *
     * @param dataProvider dataProvider
     */
    void setDataProvider(PlayerInfoProvider dataProvider);

    /**
     * 获取数据提供器
     *
     * @return PlayerInfoProvider
     */
    PlayerInfoProvider getDataProvider();
    
    View getView();
    
    void sendEvent(int code, Bundle param);
    
    void sendPlayEvent(int code, Bundle param);
    
    void sendStateEvent(int code, Bundle param);
    
    void sendErrorEvent(int code, Bundle param);

    void setState(int state);
    
    String getReceiverTag();
}
