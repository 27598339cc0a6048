// Stand-in for the VK push SDK package helpers (com.vk.push:core): only the member the SDK pieces
// in the tree call. No push host app is installed here, so there is no host package to list.
package com.vk.push.core.utils

import android.content.pm.PackageManager

fun PackageManager.getInitializedHostPackages(): List<String> = emptyList()
