/*
 * Describes one item with about, catalogue, id, image directory and name strings, a type code, a
 * category list and an allMandatory flag, all set and read through plain accessors without
 * validation.
 */
package com.cyvoto.dhjk.model;

import java.util.ArrayList;

public class Overview {
    /**
     * Four String fields share one declaration; each starts as null.
     */
    private String about, id, imgDir, name;
    private String catalogue;
    private int type;
    /**
     * setCategories keeps the caller's list itself rather than a copy, and getCategories hands
     * back that same list, so edits made through either reference show up in this object.
     */
    private ArrayList<String> categories;
    /**
     * Defaults to false when never set.
     */
    private boolean allMandatory;

    public String getAbout() {
        return about;
    }

    public String getCatalogue() {
        return catalogue;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public String getId() {
        return id;
    }

    public String getImgDir() {
        return imgDir;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isAllMandatory() {
        return allMandatory;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAllMandatory(boolean allMandatory) {
        this.allMandatory = allMandatory;
    }

    public void setCatalogue(String catalogue) {
        this.catalogue = catalogue;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgDir(String imgDir) {
        this.imgDir = imgDir;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }


}
