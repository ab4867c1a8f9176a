/*
 * The empty constructor and the setters let the database mapper create it and then fill it from a
 * node's "name" and "photoUrl" keys.
 */
package com.landetia.apps.draw.dragonball.models;

/**
 * Model for one sub-category card: its name and the address of its photo
 */
public class SubCategoryItem {
    private String name;
    private String photoUrl;

    public SubCategoryItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
