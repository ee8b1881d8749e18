/*
 * Creating an instance generates a 1024-bit RSA key pair, ignoring any failure.
 */
package com.obrinex.ads.utils

import java.security.KeyPairGenerator

internal class RSAEncryption {
    init {
        try {
            val keyPairGenerator = KeyPairGenerator.getInstance("RSA")
            keyPairGenerator?.initialize(1024)
            keyPairGenerator?.generateKeyPair()
        } catch (e: Throwable) {
        }
    }
}
