/*
 * Pairs an id with a display name; toString returns the name alone, so text built from the object
 * shows no id.
 */
package com.galrivan.CamThachCompany.model;

public class CategoryModel {
    public String id;
    public String name;

    public CategoryModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
