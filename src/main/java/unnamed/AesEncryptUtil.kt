/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode, using two paired schemes that differ in
 * how the key is made and what the output carries. encrypt and decrypt stretch the password with
 * PBKDF2-HMAC-SHA256 over a fresh random salt and emit salt, IV and ciphertext. encryptSimple and
 * decryptSimple hash the secret once with SHA-256 and emit IV and ciphertext. Both outputs are
 * URL-safe Base64 with no padding or line breaks. Each decrypt works only on its own encrypt's
 * output with the same secret, and every failure is rethrown as a RuntimeException wrapping the
 * cause.
 */
package unnamed

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES加密工具类（AES/CBC/PKCS5Padding + PBKDF2密钥派生）
 * 使用随机IV和PBKDF2密钥派生
 */
object AesEncryptUtil {
    // 加密算法配置
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val KEY_ALGORITHM = "AES"
    /**
     * encrypt and decrypt must share this count; changing it makes existing ciphertext derive a
     * different key and fail to decrypt.
     */
    private const val PBKDF2_ITERATION_COUNT = 10000
    /**
     * Given in bits, so PBKDF2 yields 32 key bytes, which selects AES-256.
     */
    private const val KEY_LENGTH = 256
    private const val SALT_LENGTH = 16
    /**
     * 16 bytes matches the AES block size, which CBC requires for its IV.
     */
    private const val IV_LENGTH = 16

    /**
     * AES加密（Base64输出）
     * @param plainText 要加密的内容
     * @param password 加密密钥（用户设置的密码）
     * @return 加密后的Base64字符串
     */
    fun encrypt(plainText: String, password: String): String {
        try {
            // 生成随机盐值
            val salt = ByteArray(SALT_LENGTH)
            // A fresh salt on each call means the same text and password give different output
            // every time. decrypt reads the salt back from the output, so it never needs to be
            // stored apart.
            SecureRandom().nextBytes(salt)

            // 生成随机IV
            val iv = ByteArray(IV_LENGTH)
            SecureRandom().nextBytes(iv)

            // 使用PBKDF2从密码派生密钥
            val spec = PBEKeySpec(password.toCharArray(), salt, PBKDF2_ITERATION_COUNT, KEY_LENGTH)
            val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded

            // 初始化加密器
            val secretKeySpec = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val ivParameterSpec = IvParameterSpec(iv)

            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)

            // 加密数据
            val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))

            // 组合: salt(16字节) + iv(16字节) + 加密数据
            val result = ByteArray(salt.size + iv.size + encrypted.size)
            // Worked size: a 5-byte text pads to one 16-byte block, so the result is 16 + 16 + 16
            // = 48 bytes, which unpadded Base64 turns into 64 characters.
            System.arraycopy(salt, 0, result, 0, salt.size)
            System.arraycopy(iv, 0, result, salt.size, iv.size)
            System.arraycopy(encrypted, 0, result, salt.size + iv.size, encrypted.size)

            // These flags must agree with the decoding side: decrypt and decryptSimple both decode
            // with URL_SAFE, so '-' and '_' stand in for '+' and '/'.
            return Base64.encodeToString(result, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any cause, such as an unknown algorithm or a bad key, reaches callers as one
            // unchecked exception type, with the original kept as its cause.
            throw RuntimeException("加密失败", e)
        }
    }

    /**
     * 使用SHA-256直接哈希密码作为密钥（更简单但安全性稍低）
     */
    fun encryptSimple(plainText: String, secretKey: String): String {
        try {
            // 使用SHA-256哈希密钥
            val keyBytes = MessageDigest.getInstance("SHA-256")
                .digest(secretKey.toByteArray(Charsets.UTF_8))

            // A SHA-256 digest is always 32 bytes, so this is an AES-256 key whatever the secret's
            // length. With no salt, the same secret always gives the same key.
            val secretKeySpec = SecretKeySpec(keyBytes, KEY_ALGORITHM)

            // 生成随机IV
            val iv = ByteArray(IV_LENGTH)
            SecureRandom().nextBytes(iv)

            val cipher = Cipher.getInstance(TRANSFORMATION)
            val ivParameterSpec = IvParameterSpec(iv)

            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)

            val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))

            // 组合IV和加密数据
            val result = ByteArray(iv.size + encrypted.size)
            System.arraycopy(iv, 0, result, 0, iv.size)
            System.arraycopy(encrypted, 0, result, iv.size, encrypted.size)

            // The layout is IV(16) + ciphertext, 16 bytes shorter than encrypt's output for the
            // same text: for example, 32 bytes for a 5-byte text.
            return Base64.encodeToString(result, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("加密失败", e)
        }
    }

    /**
     * AES解密（Base64输入）
     * @param encryptedData 加密的Base64字符串
     * @param password 加密密钥（用户设置的密码）
     * @return 解密后的明文
     */
    fun decrypt(encryptedData: String, password: String): String {
        try {
            // Data shorter than 32 bytes makes copyOfRange throw. A wrong password typically fails
            // with a padding error in doFinal. Both reach the caller as RuntimeException.
            val data = Base64.decode(encryptedData, Base64.URL_SAFE)

            // 提取盐值、IV和加密数据
            val salt = data.copyOfRange(0, SALT_LENGTH)
            val iv = data.copyOfRange(SALT_LENGTH, SALT_LENGTH + IV_LENGTH)
            val encrypted = data.copyOfRange(SALT_LENGTH + IV_LENGTH, data.size)

            // 使用相同方法派生密钥
            val spec = PBEKeySpec(password.toCharArray(), salt, PBKDF2_ITERATION_COUNT, KEY_LENGTH)
            val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
            val secretKeySpec = SecretKeySpec(key, KEY_ALGORITHM)

            val cipher = Cipher.getInstance(TRANSFORMATION)
            val ivParameterSpec = IvParameterSpec(iv)

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)

            val decrypted = cipher.doFinal(encrypted)
            return String(decrypted, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("解密失败", e)
        }
    }

    /**
     * 简化版解密方法（与加密方法配对使用）
     */
    fun decryptSimple(encryptedData: String, secretKey: String): String {
        try {
            // At least 16 decoded bytes are needed for the IV; shorter input throws here and is
            // rethrown as RuntimeException.
            val data = Base64.decode(encryptedData, Base64.URL_SAFE)

            // 提取IV和加密数据
            val iv = data.copyOfRange(0, IV_LENGTH)
            val encrypted = data.copyOfRange(IV_LENGTH, data.size)

            // 使用SHA-256哈希密钥
            val keyBytes = MessageDigest.getInstance("SHA-256")
                .digest(secretKey.toByteArray(Charsets.UTF_8))

            val secretKeySpec = SecretKeySpec(keyBytes, KEY_ALGORITHM)

            val cipher = Cipher.getInstance(TRANSFORMATION)
            val ivParameterSpec = IvParameterSpec(iv)

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)

            val decrypted = cipher.doFinal(encrypted)
            return String(decrypted, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("解密失败", e)
        }
    }
}
