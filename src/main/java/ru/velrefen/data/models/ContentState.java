/*
 * Names three display states for content: data shown, loading in progress, or nothing to show.
 */
package ru.velrefen.data.models;

public enum ContentState {
    CONTENT, PROGRESS, EMPTY
}
