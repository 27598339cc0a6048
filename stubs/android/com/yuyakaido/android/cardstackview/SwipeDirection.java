// Stand-in for the CardStackView 1.x library (not served by the registry): only the members this app calls.
package com.yuyakaido.android.cardstackview;

public enum SwipeDirection {
    Left, Right, Top, Bottom
}
