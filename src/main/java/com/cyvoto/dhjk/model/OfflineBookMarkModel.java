/*
 * Builds the SQL to create and to drop a book_mark table with an autoincrement key, book id and
 * name, item id and name, and an integer type. It also models a bookmark tree node with an id,
 * text, type, parent and children. Both SQL builders use the static column names, so renaming a
 * constant changes the table schema. Equality and hashing use the id, the type and the whole
 * parent chain, but not text or children.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class OfflineBookMarkModel {
    public static final String TABLE_NAME = "book_mark";
    public static final String ID = "_id";
    public static final String BOOKID = "bookId";
    public static final String BOOKNAME = "bookName";
    public static final String ITEMID = "itemId";
    public static final String ITEMNAME = "itemName";
    public static final String TYPE = "type";

    /**
     * Because of if not exists, running this on a database that already has the table leaves the
     * table and its rows unchanged.
     */
    public static String createTableString() {
        StringBuffer sql = new StringBuffer("create table if not exists ");
        sql.append(TABLE_NAME).append(" (");
        sql.append(ID).append(" integer primary key autoincrement,");
        sql.append(BOOKID).append(" varchar,");
        sql.append(BOOKNAME).append(" varchar,");
        sql.append(ITEMID).append(" varchar,");
        sql.append(ITEMNAME).append(" varchar,");
        sql.append(TYPE).append(" integer");

        sql.append(")");

        return sql.toString();
    }

    /**
     * Drops the table along with all its rows; IF EXISTS keeps the statement from failing when the
     * table is absent.
     */
    public static String newDeleteTableString() {
        StringBuffer sql = new StringBuffer(64);
        sql.append("DROP TABLE IF EXISTS ").append(TABLE_NAME);

        return sql.toString();
    }

    private List<OfflineBookMarkModel> children;
    private String id;
    private OfflineBookMarkModel parent;
    private String text;

    private int type = 0;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || OfflineBookMarkModel.class != o.getClass()) {
            return false;
        }
        OfflineBookMarkModel that = (OfflineBookMarkModel) o;

        if (getType() != that.getType()) {
            return false;
        }
        // Throws NullPointerException when this node's id is null, as hashCode does.
        if (!getId().equals(that.getId())) {
            return false;
        }
        // Compares parents with equals, which recurses up the chain, so two nodes match only if
        // every ancestor also matches; a null parent on only one side gives false.
        return !(getParent() != null ? !getParent().equals(that.getParent()) : that.getParent() != null);
    }

    public List<OfflineBookMarkModel> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public OfflineBookMarkModel getParent() {
        return parent;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    /**
     * True only for a non-null, non-empty list, so a leaf can hold either null or an empty list.
     */
    public boolean hasChildren() {
        return this.getChildren() != null && this.getChildren().size() > 0;
    }

    @Override
    public int hashCode() {
        int result = getId().hashCode();
        result = 31 * result + getType();
        // Includes the parent's hash, which in turn includes its own parent's, so the hash covers
        // the whole ancestor chain, as equals does.
        result = 31 * result + (getParent() != null ? getParent().hashCode() : 0);
        return result;
    }

    public void setChildren(List<OfflineBookMarkModel> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent(OfflineBookMarkModel parent) {
        this.parent = parent;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
