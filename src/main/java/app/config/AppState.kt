/*
 * Process-wide mutable flags, readable from Java as static fields.
 */
package app.config

object AppState {
    @JvmField
    var isReady: Boolean = false

    @JvmField
    var isLoginWithCodeShown: Boolean = false
}
