/*
 * Serializable base for handlers that process a list of data items together with a Bundle of
 * selected values. Subclasses implement handle and may override canHandle, which returns true by
 * default.
 */
package com.dorvaza.cyqz.common;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;
import java.util.List;

/**
 * 通用处理数据的接口
 */
public abstract class BaseHandler implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 类型
     */
    protected int type;

    /**
     * 是否启用本处理器
     * 请在具体实现中判断是否启用
     */
    protected boolean enabled = true;

    protected BaseHandler() {
    }

    public BaseHandler(int type) {
        this.type = type;
        // Type 2 starts disabled. Neither this class nor canHandle reads enabled.
        if (type == 2) {
            this.enabled = false;
        }
    }

    public abstract <T> void  handle(Context context, Bundle selected, List<T> data);

    public boolean canHandle() {
        return true;
    }

}
