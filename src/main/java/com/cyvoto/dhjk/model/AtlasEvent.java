/*
 * Carries one public, mutable atlas item id that the constructor sets.
 */
package com.cyvoto.dhjk.model;

/**
 * 用户查看图谱条目的事件
 */

public class AtlasEvent {
    public String atlasItemId;

    public AtlasEvent(String atlasItemId) {
        this.atlasItemId = atlasItemId;
    }
}
