/*
 * Keeps objects across configuration changes by storing them in a StateSavingFragment, found by a
 * fixed tag in the given FragmentManager. Every put, get or remove first finds that fragment,
 * creating and adding it when it is absent. Both references are weak, so the saver does not keep
 * the manager or the fragment alive.
 */
package ru.velrefen.app.screens._base.ui;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public class StateSaver<T> {

    private String tag = "StateSavingFragment";
    private WeakReference<FragmentManager> fragmentManager;
    private WeakReference<StateSavingFragment> stateSavingFragment;

    public StateSaver(FragmentManager fragmentManager) {
        this.fragmentManager = new WeakReference<>(fragmentManager);
        findOrCreateSavingFragment();
    }

    public void put(String key, T object) {
        StateSavingFragment stateSavingFragment = findOrCreateSavingFragment();
        stateSavingFragment.put(key, object);
    }

    public T get(String key) {
        return (T) findOrCreateSavingFragment().get(key);
    }

    public void remove(String key) {
        findOrCreateSavingFragment().remove(key);
    }

    private StateSavingFragment findOrCreateSavingFragment() {
        // The cached fragment is reused while it is still reachable. Otherwise it is looked up by
        // tag, which finds a retained instance again after a rotation.
        if (this.stateSavingFragment == null || this.stateSavingFragment.get() == null) {
            StateSavingFragment stateSavingFragment = (StateSavingFragment) fragmentManager.get().findFragmentByTag(tag);
            if (stateSavingFragment == null) {
                stateSavingFragment = new StateSavingFragment();
                // commit() runs later, so a lookup by tag might not find the new fragment yet.
                // That is why it is cached directly just below.
                fragmentManager.get().beginTransaction().add(stateSavingFragment, tag).commit();
            }
            this.stateSavingFragment = new WeakReference<>(stateSavingFragment);
        }
        return this.stateSavingFragment.get();
    }

}
