/*
 * A catalogue node whose id, name and type have no setters or constructor that fills them.
 * getChildren always returns null, so callers must check before walking children.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

/**
 * 章节: a node of a catalogue. A plain chapter has no children; subclasses give theirs.
 */
public class Chapter implements IChapter {

    private String id;
    private String name;
    private int type;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public List<? extends IChapter> getChildren() {
        return null;
    }
}
