package com.galtano.f.floatweb;

import com.galtano.f.core.AdItem;

/**
 * 推荐项选中监听
 */
public interface ItemSelectListener {
    /**
     * 推荐项被点击
     */
    void onItemSelected(AdItem item);
}
