/*
 * Carries an int type, normally TYPE_PREV (0) or TYPE_NEXT (1), but the constructor accepts any
 * value.
 */
package com.cyvoto.dhjk.model;

/**
 * 阅读图谱事件
 */

public class AtlasRequestEvent {
    public static final int TYPE_PREV = 0;
    public static final int TYPE_NEXT = 1;
    public int type = -1;
    public AtlasRequestEvent(int type) {
        this.type = type;
    }
}
