package com.galtano.f.floatweb;

import com.galtano.f.core.AdItem;

/**
 * Web 控制接口
 */
public interface WebControl {
    /**
     * 加载主页
     */
    void loadHome();

    /**
     * 释放资源
     */
    void release();

    /**
     * 清除Cache
     */
    boolean clearCache();

    /**
     * 获取数据
     */
    AdItem getInfo();
}
