/*
 * Empty class with no state; instances differ from others only by type.
 */
package ru.velrefen.domain.models.adapter_items;

public class CommentHeader {
}
