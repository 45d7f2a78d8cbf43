/*
 * Decodes stored secrets by reading Base64 text and XOR-ing each byte with a repeating key. The
 * key is the ASCII bytes of the lowercase hex MD5 digest of a class's simple name, so it is 32
 * bytes long.
 */
package com.talvarex.dev.commons

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SecretXORer {

    private val key: ByteArray = md5(PreferenceHelper::class.java.simpleName).toByteArray()

    private fun xorWithKey(input: ByteArray, keyBytes: ByteArray): ByteArray? {
        val output = ByteArray(input.size)
        for (i in input.indices) {
            // The key index wraps, so input byte 33 reuses key byte 0.
            output[i] = (input[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
        }
        return output
    }

    fun decode(encoded: String?): String {
        val decoded: ByteArray = Base64.decode(encoded, Base64.NO_WRAP)
        return String(xorWithKey(decoded, key)!!)
    }

    fun md5(s: String): String {
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        digest!!.update(s.toByteArray())
        val messageDigest = digest.digest()
        val hexString = StringBuilder()
        for (aMessageDigest in messageDigest) {
            // Masking with 0xFF gives 0 to 255, and the loop below pads to two digits, so byte
            // 0x0A becomes "0a".
            var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
            while (h.length < 2) h = "0$h"
            hexString.append(h)
        }
        return hexString.toString()
    }

}
