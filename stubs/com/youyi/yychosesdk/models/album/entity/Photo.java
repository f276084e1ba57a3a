package com.youyi.yychosesdk.models.album.entity;

/**
 * Stand-in for the maker's picture chooser: one picked picture.
 */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
