/*
 * Holds a named map of string keys to image values and derives from it a list of those values
 * ordered by numeric key, highest first. Setting the map through setList rebuilds the list at
 * once, while the constructor and setListTemp only store the map, leaving the list unchanged until
 * setImagesListFromHashMap is called.
 */
package com.landetia.apps.draw.dragonball.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ImageItem {
    private String name;
    private HashMap<String, String> list;
    private List<String> imagesList = new ArrayList<>();


    public ImageItem() {
    }

    /**
     * Does not build imagesList; it stays empty until setImagesListFromHashMap runs.
     */
    public ImageItem(String name, HashMap<String, String> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HashMap<String, String> getList() {
        return list;
    }

    public void setList(HashMap<String, String> list) {
        this.list = list;

        if (list != null && list.size() > 0) {
            setImagesListFromHashMap();
        } else {
            this.imagesList = new ArrayList<>();
        }
    }

    /**
     * Replaces the map only; imagesList stays as it was, or empty, until setImagesListFromHashMap
     * runs.
     */
    public void setListTemp(HashMap<String, String> list) {
        this.list = list;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }

    public void setImagesListFromHashMap() {

        this.imagesList = new ArrayList<>();

        // set images list, ordered by numeric key, highest first.

        if (list != null){


            HashMap<Integer, String> imagesByNumber = new HashMap<Integer, String>();
            for (Map.Entry<String, String> e : list.entrySet()) {
                // Each key must parse as an int or NumberFormatException is thrown, and keys such
                // as "1" and "01" fall onto the same entry.
                imagesByNumber.put(Integer.parseInt(e.getKey()), e.getValue());
            }


            Map<Integer, String> sortedImagesByNumber = new TreeMap<Integer, String>(imagesByNumber);
            for (Map.Entry<Integer, String> e : sortedImagesByNumber.entrySet()) {
                imagesList.add(e.getValue());
            }

            // TreeMap sorts numerically, so keys "2", "10", "1" give 1, 2, 10, reversed to the
            // values for 10, 2, 1, not the string order "1", "10", "2".
            Collections.reverse(imagesList);
        }
    }
}
