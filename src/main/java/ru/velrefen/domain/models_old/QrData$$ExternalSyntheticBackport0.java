/*
 * Declares an empty final class with no fields or methods.
 */
package ru.velrefen.domain.models_old;

public final class QrData$$ExternalSyntheticBackport0 {
}
