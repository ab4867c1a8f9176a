/*
 * Stand-in for the Firebase Realtime Database client (not served here): only the members that the
 * app and FirebaseUI 1.2.0 call. The tree is read from the JSON file that the system property
 * "firebase.database.file" names.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {
    private final DatabaseReference mRef;
    private final Object mValue;

    DataSnapshot(DatabaseReference ref, Object value) {
        mRef = ref;
        mValue = value;
    }

    public String getKey() {
        return mRef.getKey();
    }

    public DatabaseReference getRef() {
        return mRef;
    }

    /** Maps the node as Firebase does: objects to beans (no-argument constructor, then setters) or HashMap. */
    public <T> T getValue(Class<T> type) {
        return type.cast(convert(mValue, type));
    }

    /** The children in key order. */
    List<DataSnapshot> children() {
        List<DataSnapshot> children = new ArrayList<>();
        if (mValue instanceof JSONObject) {
            for (String key : keys((JSONObject) mValue)) {
                children.add(new DataSnapshot(mRef.child(key), ((JSONObject) mValue).opt(key)));
            }
        }
        return children;
    }

    private static TreeSet<String> keys(JSONObject object) {
        // This is plain string order, so "10" comes before "2", whereas Firebase sorts integer
        // keys first, numerically.
        TreeSet<String> keys = new TreeSet<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    private static Object convert(Object value, Class<?> type) {
        // Arrays and numbers pass through unconverted, unlike the SDK, which gives Lists and
        // converts numbers to the target type.
        if (!(value instanceof JSONObject)) {
            return value;
        }
        JSONObject object = (JSONObject) value;
        if (type.isAssignableFrom(HashMap.class)) {
            HashMap<String, Object> map = new HashMap<>();
            for (String key : keys(object)) {
                map.put(key, convert(object.opt(key), Object.class));
            }
            return map;
        }
        try {
            Object bean = type.getConstructor().newInstance();
            // Only setters are matched, whereas the SDK also fills public fields.
            for (Method method : type.getMethods()) {
                String name = method.getName();
                if (name.length() > 3 && name.startsWith("set") && method.getParameterTypes().length == 1) {
                    String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (object.has(key)) {
                        method.invoke(bean, convert(object.opt(key), method.getParameterTypes()[0]));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert to " + type.getName() + ": " + e);
        }
    }
}
