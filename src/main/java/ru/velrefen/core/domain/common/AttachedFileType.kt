/*
 * Lists the three kinds an attached file can be: a generic file, a photo or a document.
 */
package ru.velrefen.core.domain.common

enum class AttachedFileType {
    FILE, PHOTO, DOCUMENT
}
