package com.galtano.f.floatweb;

import com.galtano.f.core.AdItem;

/**
 * 浮动点击监听
 */
public interface FloatClickListener {
    /**
     * 浮动窗口被点击
     */
    void onInfoClick(AdItem info);
}
