/*
 * Declares no fields or methods, so instances carry nothing beyond their type.
 */
package ru.velrefen.domain.models;

public class CachedVisitorHeader {
}
