/*
 * Extension helpers that return an MD5 or SHA-256 digest as lowercase hex, two characters per
 * byte.
 */
package app.util

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@Throws(IOException::class, NoSuchAlgorithmException::class)
fun ByteArray.md5Hex(): String {
    val md5 = MessageDigest.getInstance("MD5")
    val digest = md5.digest(this)
    // A byte of -1 formats as "ff", so the MD5 result is always 32 characters long.
    return digest.joinToString("") { "%02x".format(it) }
}

@Throws(IOException::class, NoSuchAlgorithmException::class)
fun String.sha256Hex(): String {
    val sha = MessageDigest.getInstance("SHA-256")
    // The text is hashed as UTF-8 bytes, which gives 64 hex characters.
    val bytes = sha.digest(this.toByteArray(Charsets.UTF_8))
    return bytes.joinToString("") { "%02x".format(it) }
}
