// Stand-in for the VK push SDK ads provider type (com.vk.push:common): only the type the SDK
// pieces in the tree name; they call no member of it.
package com.vk.push.common.ads

interface PushAdsProvider
