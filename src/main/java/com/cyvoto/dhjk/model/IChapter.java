/*
 * Describes a chapter as a tree node with a name, an id, an integer type and children of any
 * IChapter subtype.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public interface IChapter {
    /**
     * 获取章节名字
     */
    String getName();

    /**
     * 获取章节id
     */
    String getId();

    /**
     * 获取章节类型
     */
    int getType();

    List<? extends IChapter> getChildren();
}
