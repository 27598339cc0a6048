/*
 * Loads the device's gallery images for an image picker and loads them again when the external
 * image store changes. load posts a query to the current thread's Handler and registers a content
 * observer on the same Handler. Each query builds a new list with a camera item first and then one
 * photo item per matching image, newest first, and gives it to the listener.
 */
package ru.velrefen.domain.models;

import android.content.ContentUris;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.App;
import ru.velrefen.domain.interactor.MediaModelOperations;
import ru.velrefen.domain.models.adapter_items.ImagePickerItems;
import ru.velrefen.utils.ExtensionsKt;

public class MediaModel implements MediaModelOperations {

    private ContentObserver observer;

    @Override
    public void load(LoadListener listener) {
        Runnable loadImages = () -> loadImages(listener);

        // Handler() binds to the calling thread's Looper, so load must run on a thread that has
        // one. A zero delay means the first query runs after the current message, not inside load.
        Handler handler = new Handler();
        handler.postDelayed(loadImages, 0);

        // Each load call replaces the previously registered observer, so only the latest
        // listener reloads per change.
        if (observer != null) {
            App.Companion.getContext().getContentResolver().unregisterContentObserver(observer);
        }
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                // This runs on the handler's thread and does a full query each time, so every
                // change delivers a complete new list.
                loadImages(listener);
            }
        };
        // The true flag also reports changes to descendant URIs, such as one image's own entry.
        App.Companion.getContext().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    private void loadImages(LoadListener listener) {
        List<Object> itemList = new ArrayList<>();
        // The camera entry always comes first, so the list is never empty even when no image
        // matches.
        itemList.add(new ImagePickerItems.CameraItem());
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_ADDED};
        // Only images whose DATE_ADDED is at or after the string that formatDatestamp returns for
        // this fixed date are selected.
        String[] selectionArgs = {ExtensionsKt.formatDatestamp(22, 10, 2008)};
        Cursor cursor = App.Companion.getContext().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.ImageColumns.DATE_ADDED + " >= ?", selectionArgs, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        int columnIndexID = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        while (cursor.moveToNext()) {
            long imageId = cursor.getLong(columnIndexID);
            Uri uriImage = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
            itemList.add(new ImagePickerItems.PhotoItem(imageId, uriImage));
        }
        cursor.close();
        // With a null listener the query still runs, but its result is dropped.
        if (listener != null) listener.onLoad(itemList);
    }

}
