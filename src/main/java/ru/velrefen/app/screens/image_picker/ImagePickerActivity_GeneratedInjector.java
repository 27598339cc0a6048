/*
 * Declares one method that fills the injected members of an ImagePickerActivity.
 */
package ru.velrefen.app.screens.image_picker;

public interface ImagePickerActivity_GeneratedInjector {
  void injectImagePickerActivity(ImagePickerActivity imagePickerActivity);
}
