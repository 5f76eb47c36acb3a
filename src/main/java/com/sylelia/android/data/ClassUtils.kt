/*
 * Builds Gson instances that skip final, transient and static fields, and computes a
 * colon-separated uppercase hex SHA-1 fingerprint of the app's first signing certificate. The two
 * gson properties are getters, so every read builds a new Gson. They differ only in whether a
 * field needs an @Expose annotation. The fingerprint path reads the signature through
 * PackageManager, parses it as an X.509 certificate, digests its encoded form and hands the digest
 * bytes to byte2HexFormatted.
 */
package com.sylelia.android.data

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.ByteArrayInputStream
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

object ClassUtils {

    @JvmStatic
    val gson: Gson
        get() {
            val builder = GsonBuilder()
            builder.excludeFieldsWithModifiers(
                Modifier.FINAL,
                Modifier.TRANSIENT,
                Modifier.STATIC
            )
            builder.excludeFieldsWithoutExposeAnnotation()
            return builder.create()
        }

    @JvmStatic
    val gsonWithoutExpose: Gson
        get() {
            val builder = GsonBuilder()
            builder.excludeFieldsWithModifiers(
                Modifier.FINAL,
                Modifier.TRANSIENT,
                Modifier.STATIC
            )
            return builder.create()
        }

    /**
     * Uses the same modifier exclusions as gsonWithoutExpose and registers the given adapter for
     * type, so values of that type go through the adapter instead of field reflection.
     */
    fun getGsonWithoutExpose(type: Type?, typeAdapter: Any?): Gson {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(type, typeAdapter)
        builder.excludeFieldsWithModifiers(
            Modifier.FINAL,
            Modifier.TRANSIENT,
            Modifier.STATIC
        )
        return builder.create()
    }

    /**
     * Returns null when digesting fails. Each catch only prints the stack trace, so a missing
     * package, certificate factory or certificate leaves a null that the next !! turns into a
     * NullPointerException.
     */
    private fun getCertificateSHA1Fingerprint(mContext: Context): String? {
        val pm = mContext.packageManager
        val packageName = mContext.packageName
        val flags = PackageManager.GET_SIGNATURES
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = pm.getPackageInfo(packageName, flags)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val signatures = packageInfo!!.signatures
        // Only the first signature is fingerprinted.
        val cert = signatures!![0].toByteArray()
        val input = ByteArrayInputStream(cert)
        var cf: CertificateFactory? = null
        try {
            cf = CertificateFactory.getInstance("X509")
        } catch (e: CertificateException) {
            e.printStackTrace()
        }

        var c: X509Certificate? = null
        try {
            c = cf!!.generateCertificate(input) as X509Certificate
        } catch (e: CertificateException) {
            e.printStackTrace()
        }

        var hexString: String? = null
        try {
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(c!!.encoded)
            hexString = byte2HexFormatted(publicKey)
        } catch (e1: NoSuchAlgorithmException) {
            e1.printStackTrace()
        } catch (e: CertificateEncodingException) {
            e.printStackTrace()
        }

        return hexString
    }

    /**
     * Formats each byte as two uppercase hex digits joined by colons, e.g. bytes 10, -1 give
     * "0A:FF".
     */
    private fun byte2HexFormatted(arr: ByteArray): String {
        val str = StringBuilder(arr.size * 2)
        for (i in arr.indices) {
            var h = Integer.toHexString(arr[i].toInt())
            val l = h.length
            // Values below 16 give a single digit, e.g. 10 gives "a", so a zero is prepended to
            // make "0a".
            if (l == 1) h = "0$h"
            // Negative bytes sign-extend to eight hex digits, e.g. -1 gives "ffffffff", so only
            // the last two digits are kept.
            if (l > 2) h = h.substring(l - 2, l)
            str.append(h.uppercase(LocaleUtils.instance?.currentLocale ?: Locale.US))
            // The colon goes between bytes only, never after the last one.
            if (i < arr.size - 1) str.append(':')
        }
        return str.toString()
    }
}
