/*
 * A fragment with no view that holds a map from key to object. Because the instance is retained,
 * the same map and its objects survive configuration changes such as rotation.
 */
package ru.velrefen.app.screens._base.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class StateSavingFragment extends Fragment {
    private HashMap<String, Object> storage = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
    }

    public boolean contains(String key) {
        return storage.containsKey(key);
    }

    public Object get(String key) {
        return storage.get(key);
    }

    public void put(String key, Object object) {
        storage.put(key, object);
    }

    public void remove(String key) {
        // Removing a key that is not present does nothing.
        if (contains(key)) {
            storage.remove(key);
        }
    }
}
