// Stand-in for the RuStore push SDK token type (ru.rustore.sdk:pushclient): only the constructor
// the SDK pieces in the tree call.
package ru.rustore.sdk.pushclient.u

class PushToken(val value: String)
