/*
 * Builds the WebSocket URL for a streaming speech translation session. connect gathers the session
 * parameters and computes a SHA-256 signature over the app key, salt, timestamp, package name and
 * the MD5 of the app's first signing certificate. It appends that signature to a query string,
 * then DES-CBC encrypts the query and Base64- and URL-encodes it into a single s parameter. The
 * result is stored in url; connect opens no socket, and url throws if read before connect has run.
 * socketListener routes socket callbacks back through this client.
 */
package asr.engine.socket

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import app.asr.websocket.AsrListener2
import app.asr.websocket.AsrWebSocketClient
import app.util.AppLog
import app.util.Digest
import com.youdao.ydasr.AsrParams
import java.net.URLEncoder
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

class AsrSocketClient(private val context: Context, asrEngineListener: AsrEngineListener, val params: AsrParams) : AsrEngineBase(asrEngineListener, params) {
    /**
     * The listener keeps this client to reach its listener, params and connectionCloser.
     */
    private val socketListener: AsrListener2 = AsrSocketListener(this)
    /**
     * When set, the socket listener detaches itself from this before reporting an error or
     * disconnect.
     */
    var connectionCloser: AsrWebSocketClient? = null
    lateinit var url: String

    fun connect() {
        // Seconds since the epoch; the same value is signed and sent as curtime.
        val curtime = System.currentTimeMillis() / 1000
        // A fresh salt on each call makes signatures differ even within the same second.
        val salt = UUID.randomUUID().toString()
        val appKey = params.appKey
        val from = params.from
        val to = params.to
        val rate = params.recordRate
        val signStrBuf = StringBuilder()
        signStrBuf.append(appKey)
                .append(salt)
                .append(curtime)
                .append(context.packageName)
        val pm = context.packageManager
        // GET_SIGNING_CERTIFICATES and signingInfo need Android API level 28 or higher.
        val packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        val signingInfo = packageInfo.signingInfo
        val signatures = signingInfo.signingCertificateHistory
        var signMd5 = ""
        // With an empty certificate history, no certificate digest is appended to the signed
        // string.
        if (signatures.isNotEmpty()) {
            signMd5 = Digest.md5Hex(signatures[0].toByteArray())
        }
        signStrBuf.append(signMd5)
        AppLog.logger.log("sign: $signStrBuf")
        val strBuf = StringBuilder()
        strBuf.append("rate=").append(rate)
        strBuf.append("&channel=").append(params.channel)
        strBuf.append("&appKey=").append(appKey)
        strBuf.append("&from=").append(from)
        strBuf.append("").append("$to")
        strBuf.append("&version=v1")
        strBuf.append("&sdkVersion=v1")
        // Hex SHA-256 of appKey, salt, curtime, package name and certificate MD5 concatenated in
        // that order, sent alongside signType=v4.
        strBuf.append("&sign=").append(Digest.sha256Hex(signStrBuf.toString()))
        strBuf.append("&signType=v4")
        strBuf.append("&salt=").append(salt)
        strBuf.append("&curtime=").append(curtime)
        strBuf.append("&format=").append(params.format)
        strBuf.append("&transPattern=").append(params.transPattern)
        strBuf.append("&osType=Android")

        AppLog.logger.log("$strBuf")

        //des加密
        val keyStr = ""
        val keyBytes = keyStr.toByteArray()
        // The key bytes go through DESKeySpec and SecretKeyFactory to become a DES key object.
        val skeySpec = DESKeySpec(keyBytes) //生成keySpec
        //生成key
        val keyFactory = SecretKeyFactory.getInstance("DES")
        val key = keyFactory.generateSecret(skeySpec)
        //对明文进行编码
        val decryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        val iv = IvParameterSpec("".toByteArray())
        // The cipher is initialised for encryption; PKCS5 padding fills the query up to a multiple
        // of 8 bytes.
        decryptCipher.init(Cipher.ENCRYPT_MODE, key, iv)
        val encrypted = decryptCipher.doFinal(strBuf.toString().toByteArray())
        //对密文进行base64编码
        val base64Encrypted = Base64.encodeToString(encrypted, Base64.NO_WRAP)
        //进行urlencode
        val encrypted1 = URLEncoder.encode(base64Encrypted, "UTF-8")
        // The whole encrypted query travels in the single s parameter.
        val uriLine = "wss://openapi.youdao.com/stream_speech_trans?s=$encrypted1"
        url = "$uriLine"
        AppLog.logger.log("url: $url")
    }

}
