/*
 * Each address is one shared store prefix followed by an app's package id. A view intent with one
 * of them as its data opens that app's page, as MainScreenTest checks for MAKEUP.
 */
package com.landetia.apps.draw.dragonball.Utilities;

/**
 * Store pages of the other apps that the More apps dialog lists
 */
public class Constants {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    public static final String CARTOON_DRAW = STORE_URL + "com.landetia.apps.draw.cartoon";
    public static final String PAINT_DRAW = STORE_URL + "com.landetia.apps.paint";
    public static final String MAIN_LEARN_DRAW = STORE_URL + "com.landetia.apps.draw";
    public static final String FACE_DRAW = STORE_URL + "com.landetia.apps.draw.face";
    public static final String ANIMAL_DRAW = STORE_URL + "com.landetia.apps.draw.animals";
    public static final String MAKEUP = STORE_URL + "com.landetia.apps.makeup";
}
