/*
 * Declares a class with no fields or methods of its own.
 */
package ru.velrefen.domain.models_old;

public class CachedTransportHeader {
}
