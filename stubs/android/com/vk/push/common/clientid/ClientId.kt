// Stand-in for the VK push SDK client id types (com.vk.push:common): only the types the SDK pieces
// in the tree name; they call no members of them.
package com.vk.push.common.clientid

interface ClientId

interface ClientIdCallback
