package com.models;

/**
 * One riddle type of the main grid: its typeid, name and icon file in assets.
 */
public class Type {
    private int id;
    private String name;
    /**
     * An asset file name, which TypeAdapter opens and passes on as typeicon.
     */
    private String icon;

    public Type(int id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
