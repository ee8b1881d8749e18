package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * Contains result of a login attempt.
 *
 * @property accessToken AccessToken obtained from a successful login.
 * @property recentlyGrantedPermissions Permissions that were recently granted by the user.
 * @property recentlyDeniedPermissions Permissions that were recently revoked by the user.
 */
data class LoginResult @JvmOverloads constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
