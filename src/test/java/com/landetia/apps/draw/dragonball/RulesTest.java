/*
 * Plain JUnit checks, run without Robolectric. ImageItem must list its steps by numeric key,
 * highest first, and give an empty list for an empty or null map. Utilities.isTimeToADD must first
 * answer true once mDefference has passed since mCurrentTime.
 */
package com.landetia.apps.draw.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landetia.apps.draw.dragonball.draw.Utilities;
import com.landetia.apps.draw.dragonball.models.ImageItem;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * The rules that the jobs rest on: the steps' display order and the ad timing
 */
public class RulesTest {

    @Test
    public void imagesAreOrderedByNumericKeyHighestFirst() {
        HashMap<String, String> list = new HashMap<>();
        list.put("1", "first");
        list.put("2", "second");
        // "10" makes numeric order (10, 2, 1) differ from string order, which would put "2" before
        // "10".
        list.put("10", "tenth");
        ImageItem item = new ImageItem();
        item.setList(list);
        assertEquals(Arrays.asList("tenth", "second", "first"), item.getImagesList());

        item.setList(new HashMap<String, String>());
        assertEquals(Collections.emptyList(), item.getImagesList());
        item.setList(list);
        // Setting null after a filled list must drop the old list, not keep it.
        item.setList(null);
        assertEquals(Collections.emptyList(), item.getImagesList());
    }

    @Test
    public void firstAdAfter40SecondsThenEvery150() {
        long now = System.currentTimeMillis();
        Utilities.mDefference = 40 * 1000;
        Utilities.mCurrentTime = now - 39 * 1000;
        assertFalse(Utilities.isTimeToADD());

        Utilities.mCurrentTime = now - 41 * 1000;
        assertTrue(Utilities.isTimeToADD());
        // A true answer starts a new wait: the next call is false, 149 s later the answer is still
        // false, and 151 s later it is true.
        assertFalse(Utilities.isTimeToADD());

        Utilities.mCurrentTime -= 149 * 1000;
        assertFalse(Utilities.isTimeToADD());
        Utilities.mCurrentTime -= 2 * 1000;
        assertTrue(Utilities.isTimeToADD());
    }
}
