/*
 * Produces hex-encoded digests: sha256Mixed hashes two strings together with SHA-256, and
 * getSigningCertSha1 finds an installed package's first signing certificate and returns the SHA-1
 * of its encoded form. The singleton keeps no state, and each call builds its own MessageDigest.
 * The private toHex helper formats only the certificate digest, while sha256Mixed formats its
 * bytes inline.
 */
package com.obrinex.ads.security

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object SHA {

    /**
     * Turns each byte into two lowercase hex digits. Integer.toHexString sign-extends negative
     * bytes, so -128 gives "ffffff80" and only the last two characters "80" are kept, while 5
     * gives "5" and is padded to "05".
     */
    private fun toHex(array: ByteArray): String {
        val bf = StringBuilder(array.size * 2)
        for (byte in array) {
            var s = Integer.toHexString(byte.toInt())
            val len = s.length
            if (len == 1) {
                s = "0$s"
            }
            if (len > 2) s = s.substring(len - 2, len)
            bf.append(s)
        }
        return bf.toString()
    }

    fun sha256Mixed(str1: String, str2: String): String {
        val md = MessageDigest.getInstance("SHA-256")

        val sha1hash1 = StringBuilder()
        // The returned string depends only on the UTF-8 bytes of str1 followed by str2, so ("ab",
        // "c") and ("a", "bc") hash alike; the 32-byte digest becomes 64 hex characters.
        val digest1 = md.digest((str1 + str2).toByteArray())
        for (i in digest1.indices) {
            // Masking with 0xFF gives 0..255, and values up to 0x0F get a leading zero, so 0x0A
            // becomes "0a".
            val byte = digest1[i].toInt() and 0xFF
            if (byte <= 0x0F) {
                sha1hash1.append("0")
            }
            sha1hash1.append(Integer.toHexString(byte))
        }

        val sha1hash2 = StringBuilder()
        val digest2 = md.digest(str2.toByteArray())
        for (i in digest2.indices) {
            val byte = digest2[i].toInt() and 0xFF
            if (byte <= 0x0F) {
                sha1hash2.append("0")
            }
            sha1hash2.append(Integer.toHexString(byte))
        }

        // XOR of the two hex digests; the result is not used
        sha1hash1.toString().toByteArray().mapIndexed { index, byte ->
            (sha1hash2.toString().toByteArray()[index].toInt() xor byte.toInt()).toByte()
        }

        return sha1hash1.toString()
    }

    fun getSigningCertSha1(packageManager: PackageManager, packageName: String): String {
        // Any failure is caught and turned into an empty string, such as an unknown package, null
        // signing info hitting !!, an empty signature array or an unparsable certificate;
        // otherwise the result is 40 hex characters.
        return runCatching {
            val signatures: Array<Signature> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.getPackageInfo(
                        packageName, PackageManager.PackageInfoFlags.of(0x08000000L)
                    )
                } else {
                    packageManager.getPackageInfo(packageName, 0x08000000)
                }
                packageInfo.signingInfo!!.let {
                    // With several signers the current signer set is read, otherwise the
                    // certificate history; in both cases only the first entry is hashed below.
                    if (it.hasMultipleSigners()) {
                        it.apkContentsSigners
                    } else {
                        it.signingCertificateHistory
                    }
                }
            } else {
                val packageInfo = packageManager.getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES
                )
                packageInfo.signatures!!
            }

            val x509Certificate = CertificateFactory.getInstance("X509")
                .generateCertificate(ByteArrayInputStream(signatures.first().toByteArray())) as X509Certificate
            val messageDigest = MessageDigest.getInstance("SHA1")
            val sha1 = messageDigest.digest(x509Certificate.encoded)
            toHex(sha1)
        }.getOrElse {
            ""
        }
    }
}
