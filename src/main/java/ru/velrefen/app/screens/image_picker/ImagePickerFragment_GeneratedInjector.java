/*
 * Declares one method that fills the injected members of an ImagePickerFragment.
 */
package ru.velrefen.app.screens.image_picker;

public interface ImagePickerFragment_GeneratedInjector {
  void injectImagePickerFragment(ImagePickerFragment imagePickerFragment);
}
