/*
 * Gathers helpers used across the app for manifest metadata, validated connectivity, date and time
 * strings, screen sizes and dp/px conversion, and intents for an app store, email, external apps
 * and the clipboard. The only shared state is the gson field. toSecretParam creates it, but
 * decodeSecretParam only reads it, so decoding before any encode returns null. getMyAppMd5 passes
 * the signatures to signatureMD5, which passes the digest to toHexString. getScreenHeight adds
 * getStatusBarHeight to getScreenHeightInPx.
 */
package com.lorlalia.bookfilm.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.gson.Gson
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.MyApplication
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

object Utils {

    /**
     * Created lazily by toSecretParam and reused afterwards; nothing else assigns it.
     */
    var gson: Gson? = null

    val currTime: String
        get() {
            // A new formatter on each read avoids sharing SimpleDateFormat, which is not
            // thread-safe; the output looks like "14:05".
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            return sdf.format(Date())
        }

    val currDate: String
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            return sdf.format(Date())
        }

    /**
     * 获取Application中manifest 对应的标签
     */
    fun getMetaData(context: Context, key: String): String? {
        // Starting from "" keeps failures apart from a missing key. A missing key gives null,
        // while a missing metadata bundle or a non-String value throws inside the try and leaves
        // "".
        var result: String? = ""
        try {
            val info = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            result = info.metaData[key] as String?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 根据设置渠道获取应用市场包名、配置此功能
     */
    fun jumpAppMarket(mContext: Context) {
        try {
            // Nothing happens unless a store package name is available. setPackage limits the
            // intent to that store, and NEW_TASK lets a non-Activity context start it. If that
            // store is not installed, the exception is caught and only printed.
            val targetMarketName = DeviceUtils.getMarketName()
            if (!TextUtils.isEmpty(targetMarketName)) {
                val uri = Uri.parse("market://details?id=" + mContext.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage(targetMarketName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 查看是否连接到互联网
     */
    fun isNetSystemUsable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities returns null and the result is false.
        // VALIDATED requires that the system confirmed internet access, not just an attached link.
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
    }

    /**
     * 读取本地APP获取签名的MD5全大写的编码
     */
    fun getMyAppMd5(context: Context): String {
        try {
            // Returns a 32-character uppercase hex string, or "" if the package lookup fails or no
            // signatures are present.
            val sig = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures
            if (null != sig) {
                return signatureMD5(sig)
            }
        } catch (pme: Exception) {
            pme.printStackTrace()
        }

        return ""
    }

    fun signatureMD5(signatures: Array<Signature>?): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            // Every signature is fed into one digest in array order, so several certificates give
            // one combined hash. A null array still digests zero bytes rather than returning "".
            if (null != signatures) for (signature in signatures) md.update(signature.toByteArray())
            val messageDigest = md.digest()
            return toHexString(messageDigest)
        } catch (e: Exception) {
            return ""
        }

    }

    fun toHexString(bData: ByteArray): String {
        val builder = StringBuilder(bData.size * 2)
        for (i in bData.indices) {
            // Each byte becomes two characters, high nibble first: (b and 0xf0) ushr 4 picks the
            // high digit and b and 0xf the low. For the byte -1, toInt() is -1, so 240 ushr 4 = 15
            // and 15 give "FF".
            builder.append(HEX_DIGITS[bData[i].toInt() and 0xf0 ushr 4])
            builder.append(HEX_DIGITS[(bData[i].toInt() and 0xf).toInt()])
        }
        return builder.toString()
    }

    /**
     * Uppercase letters here make every hex string from toHexString uppercase.
     */
    private val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

    fun exitApp(activity: Activity) {
        // The activity's application must be MyApplication, or this cast throws.
        val application = activity.application as MyApplication
        application.removeAllActivity()
    }

    /**
     * 判断当前日期是否早于指定日期
     *
     * @param targetDate 目标日期 (格式: "yyyy-MM-dd")
     * @return 当前日期早于目标日期返回 true, 否则返回 false
     */
    fun isCurrentDateBefore(targetDate: String): Boolean {
        // The current moment includes the time of day, but the parsed target is midnight of that
        // day. A target equal to today therefore returns false. Text that does not match the
        // pattern makes parse throw instead of returning false.
        val currentDate = Calendar.getInstance().time
        // 设置日期格式
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // 将目标日期字符串解析为 Date 对象
        val parsedDate = dateFormat.parse(targetDate) ?: return false
        // 比较当前日期是否早于目标日期
        val isBefore = currentDate.before(parsedDate)
        return isBefore
    }

    /**
     * 反馈App的一些问题
     */
    fun sendEmail(activity: Activity) {
        val data = Intent(Intent.ACTION_SEND)
        data.type = "plain/text"
        //邮件主题
        data.putExtra(Intent.EXTRA_SUBJECT, "日常小记-App问题反馈")
        //邮件接收人
        data.putExtra(Intent.EXTRA_EMAIL, arrayOf(GlobalParams.myEmail))
        // The chooser lets the user pick which app sends the message.
        activity.startActivity(Intent.createChooser(data, "邮箱"))
    }

    /**
     * 打开小红书app的我的主页
     */
    fun openXiaoHongShuProfile(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("xhsdiscover://user/000000000000000000000001")
        }
        // Checks for a handler before starting, so a missing app shows a toast instead of
        // throwing.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // 提示未安装小红书
            Toast.makeText(context, "请先安装小红书应用", Toast.LENGTH_SHORT).show()
        }
    }

    fun openQqChat(context: Context) {
        try {
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=10000&version=1"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // 可能需要添加的标志
            // Unlike the profile helper, this one starts directly and relies on catching
            // ActivityNotFoundException when no app handles the scheme.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "未安装QQ或版本过低", Toast.LENGTH_SHORT).show()
        }
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
    }

    /**
     * 获得屏幕宽度px
     */
    fun getScreenWidthInPx(context: Context): Int {
        return context.applicationContext.resources.displayMetrics.widthPixels
    }

    /**
     * 获得屏幕高度px（不包含状态栏的高度）
     */
    fun getScreenHeightInPx(context: Context): Int {
        return context.applicationContext.resources.displayMetrics.heightPixels
    }

    /**
     * 获得屏幕高度px
     */
    fun getScreenHeight(context: Context): Int {
        // Adds the status bar height back onto the metrics height, for example 2200 + 72 = 2272
        // px.
        return (getScreenHeightInPx(context) + getStatusBarHeight(context)).toInt()
    }

    /**
     * 获得状态栏高度
     */
    fun getStatusBarHeight(context: Context): Float {
        var result = 0
        // Looks up the platform dimen by name. A resource id of 0 means it was not found, and the
        // height stays 0.
        val resourceId = context.applicationContext.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.applicationContext.resources.getDimensionPixelSize(resourceId)
        }
        return result.toFloat()
    }

    /**
     * 屏幕的宽度（dp）
     */
    fun getScreenWidthDp(context: Context): Float {
        val density = context.resources.displayMetrics.density
        // A density of zero or below is treated as 1 to avoid dividing by zero. Unlike px2dip, the
        // Float result is not truncated.
        return context.resources.displayMetrics.widthPixels / (if (density <= 0) 1f else density) + 0.5f
    }

    fun px2dip(context: Context, pxValue: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest dp: 100 px at density 2.75 gives
        // 36.36 + 0.5 = 36.86, then 36.
        return (pxValue / (if (density <= 0) 1f else density) + 0.5f).toInt()
    }

    /**
     * dp转px
     */
    fun dp2px(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: 16.3 dp at density 3 gives 48.9 + 0.5 = 49.4, then 49.
        return (density * dp + 0.5f).toInt()
    }

    /**
     * px2dp
     */
    fun px2dip(ctx: Context, pxValue: Int): Int {
        val scale = ctx.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    fun randomNum(): Int {
        val random = Random()
        // 生成 1 到 9 之间的随机整数
        return random.nextInt(9) + 1
    }

    /**
     * 将对象转为JSON后Base64编码，并在前面加一位随机数字
     */
    fun toSecretParam(objectParam: Any): String {
        if (gson == null) {
            gson = Gson()
        }
        val s = Base64Util.encode(gson?.toJson(objectParam))
        // The prefix is exactly one character, which lets decodeSecretParam strip it with
        // substring(1).
        return randomNum().toString() + s
    }

    /**
     * 解码对象
     */
    fun <T> decodeSecretParam(resultStr: String, clazz: Class<T>): T? {
        if (resultStr.isEmpty()) return null
        // Drops the one-digit prefix added by toSecretParam. An empty string returns null before
        // this point.
        val r = resultStr.substring(1)
        val s = Base64Util.decode(r)
        return gson?.fromJson(s, clazz)
    }

    /**
     * A book cover request with the Referer, browser User-Agent and image Accept headers that the
     * cover host wants. A null or empty URL gives null, which Glide shows as the fallback drawable.
     */
    fun bookCoverUrl(coverUrl: String?): GlideUrl? = coverUrl?.takeIf { it.isNotEmpty() }?.let {
        // A new header set is built for each call; the URL string itself is passed unchanged.
        GlideUrl(
            it,
            LazyHeaders.Builder()
                .addHeader("Referer", "https://book.douban.com/")
                .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36")
                .addHeader("Accept", "image/webp,image/*,*/*;q=0.8")
                .build()
        )
    }
}
