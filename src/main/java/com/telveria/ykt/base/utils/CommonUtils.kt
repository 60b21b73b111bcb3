/*
 * Static helpers in one stateless singleton, covering salted hashing, intents for dialing, SMS and
 * APK install, URI-to-path lookup, version comparison, number, amount and size formatting, storage
 * checks, recursive folder size and deletion, level-based colors, resource id arrays and Base64
 * bitmap decoding. Its fields are read-only constants and lookup arrays, so calls need no setup or
 * order. A few methods feed each other: getAvailableStorageText formats through formatFileSize,
 * hasEnoughStorage reads getAvailableStorageBytes, formatAmount relies on roundTo and
 * formatWithPattern, and showTimePicker hands its TextView to TimePickerListener.
 */
package com.telveria.ykt.base.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.telveria.ykt.base.ImageCachePaths
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.Calendar
import java.util.regex.Pattern
import kotlin.math.min

@Suppress("DEPRECATION")
object CommonUtils {
    /**
     * Bounds and divisors for formatAmount: amounts strictly between TEN_THOUSAND and
     * ONE_HUNDRED_MILLION are divided by TEN_THOUSAND, and larger ones by one hundred million.
     */
    private const val TEN_THOUSAND = 10000.0
    private const val ONE_MILLION = 1000000.0
    private const val ONE_HUNDRED_MILLION = 100000000.0

    private const val EMPTY_TEXT = ""
    private const val EMPTY_SUFFIX = ""

    /**
     * toChineseNumeral indexes this array by a digit's position counted from the right, so entry 0
     * belongs to the ones digit.
     */
    private val DIGIT_UNITS =
        arrayOf(EMPTY_TEXT, EMPTY_TEXT, EMPTY_TEXT, EMPTY_TEXT, "", "", "", "", "", "", "", "", "")

    /**
     * toChineseNumeral indexes this array by digit value, 0 through 9.
     */
    private val DIGIT_CHARS = charArrayOf()

    /**
     * Hashes the UTF-8 password bytes followed by the Base64-decoded salt with the named
     * MessageDigest algorithm, then returns Base64 of the digest followed by the same decoded
     * salt, so the salt can be read back from the tail. For example, SHA-1 gives 20 digest bytes,
     * and a 16-byte salt makes 36 bytes before encoding. Only NoSuchAlgorithmException is turned
     * into a null result. Base64.DEFAULT inserts line breaks, so any stored value must be produced
     * and compared with the same flags.
     */
    fun hashWithSalt(password: String, saltBase64: String, algorithm: String?): String? {
        val passwordBytes = password.toByteArray(Charsets.UTF_8)
        val saltBytesFromBase64 = saltBase64.toByteArray(Charsets.UTF_8)
        // The salt arrives Base64-encoded; malformed input makes Base64.decode throw
        // IllegalArgumentException, which is not caught here.
        val saltDecoded = Base64.decode(saltBytesFromBase64, Base64.DEFAULT)

        // 将密码和盐的字节数组组合
        val combined = ByteArray(passwordBytes.size + saltDecoded.size)
        // Password bytes come first and salt bytes second; a verifier must combine them in the
        // same order to reproduce the digest.
        var index = 0
        for (b in passwordBytes) {
            combined[index++] = b
        }
        for (b in saltDecoded) {
            combined[index++] = b
        }

        // 使用指定算法进行哈希计算
        val messageDigest = try {
            MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        }
        messageDigest.update(combined)
        val hashedBytes = messageDigest.digest()

        // 将哈希值和盐组合在一起
        val finalCombined = ByteArray(hashedBytes.size + saltDecoded.size)
        index = 0
        for (b in hashedBytes) {
            finalCombined[index++] = b
        }
        for (b in saltDecoded) {
            finalCombined[index++] = b
        }

        // 转换为Base64字符串并返回
        return Base64.encodeToString(finalCombined, Base64.DEFAULT)
    }

    /**
     * 功能描述: 拨打电话
     *
     * @param context 上下文
     * @param mobile  电话号码
     */
    fun dialPhone(
        context: Context,
        mobile: String
    ) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$mobile")
        context.startActivity(intent)
    }

    /**
     * 功能描述: 发送短信
     *
     * @param context 上下文
     * @param mobile  电话号码
     */
    fun sendSms(context: Context, mobile: String) {
        // The smsto scheme with ACTION_SENDTO opens a messaging app already addressed to the
        // number.
        val uri = Uri.parse("smsto:$mobile")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        context.startActivity(intent)
    }

    /**
     * 功能描述: 判断URL是否合法
     *
     * @param url 需验证的URL
     * @return true为合法,false为非法
     */
    fun isValidUrl(url: String?): Boolean {
        val regex =
            "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"
        val patt = Pattern.compile(regex)
        val matcher = patt.matcher(url)
        return matcher.matches()
    }

    /**
     * 功能描述: 文本值输出，假如原始文本为空或者非法，显示默认值
     *
     * @param input 原始输入值
     * @param def   默认值
     * @return 正常的输出值
     */
    fun valueOrDefault(
        input: String,
        def: String
    ): String {
        // The four-character text null, as produced when a null value is turned into a string, is
        // treated like empty input and also yields def.
        return if (TextUtils.isEmpty(input) || input == "null") def else input
    }

    /**
     * 功能描述: 隐藏软键盘
     *
     * @param context view绑定的上下文
     * @param v   需隐藏软键盘的view
     */
    fun hideKeyboardFromView(
        context: Context,
        v: View
    ) {
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to be hidden.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * 功能描述: 拼接数组并按指定的分隔符分隔，相当于字符串的join方法。
     *
     * @param list      需拼接的数组
     * @param separator 分隔符
     * @return 拼接后的字符串
     */
    fun joinWithSeparator(
        list: List<String?>,
        separator: String?
    ): String {
        // Null and empty items are skipped, a separator follows each kept item, and exactly one
        // trailing character is then removed, which fits a one-character separator. For example,
        // ["a", null, "", "b"] with "," builds "a,b," and returns "a,b".
        val str = StringBuilder()
        for (item in list) {
            if (null != item && "" != item) {
                str.append(item).append(separator)
            }
        }
        if (str.isNotEmpty()) // 在最后加了分割符，需要删除
        {
            str.deleteCharAt(str.length - 1)
        }
        return str.toString()
    }

    /**
     * 功能描述: 将字符串按分隔符分隔进行 字符串转列表，相当于String的split方法
     *
     * @param str　split    字符串str
     * @param separator 分隔符
     * @return 列表
     */
    fun splitToList(str: String, separator: String?): List<String> {
        // Empty input gives an empty list. Otherwise Kotlin split keeps empty pieces, so "a,,b"
        // gives three items with an empty middle one. A null separator throws at the !! operator.
        val list: MutableList<String> = ArrayList()
        if (!TextUtils.isEmpty(str)) {
            val urls = str.split(separator!!).toTypedArray()
            if (urls.isNotEmpty()) {
                for (url in urls) {
                    list.add(url)
                }
            }
        }
        return list
    }
    /**
     * 功能描述：安装APK
     *
     * @return 安装intent
     */
    fun createInstallIntent(mUpdatePath: String?): Intent? {
        // Builds a file-scheme URI, while createInstallIntentWithProvider below builds a content
        // URI through FileProvider. NEW_TASK lets the intent start from a non-Activity context. A
        // null path makes File throw, which is caught and gives null.
        try {
            val apkFile = File(mUpdatePath)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
            return intent
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    /**
     * The authority is the package name plus .fileprovider and must match a provider declared by
     * the app. A null context, or a file outside the provider's configured paths, throws inside
     * the try block and gives null.
     */
    fun createInstallIntentWithProvider(context: Context?, mUpdatePath: String?): Intent? {
        try {
            val apkFile = File(mUpdatePath)
            //通过ApkFile.fileProvider拿到apk文件对应的Uri
            val apkUri: Uri = FileProvider.getUriForFile(context!!, "${context.packageName}.fileprovider", apkFile)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            //授予读取该Uri的权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                apkUri,
                "application/vnd.android.package-archive"
            )
            return intent
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    /**
     * 获取uri
     */
    @JvmStatic
    fun getFileUri(
        context: Context?,
        file: File?,
        appId: String
    ): Uri? {
        // Null arguments throw instead of returning null. From Android N onward, the URI comes
        // from FileProvider with an authority built from appId, not from the package name as in
        // createInstallIntentWithProvider.
        if (context == null || file == null) {
            throw NullPointerException()
        }
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context.applicationContext, "${appId}.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        return uri
    }

    /**
     * 根据Uri转换获取文件路径
     *
     * @param context  上下文
     * @param uriParam uri
     * @return 绝对路径
     */
    @JvmStatic
    fun getPathFromUri(
        context: Context,
        uriParam: Uri?
    ): String? {
        // A URI without a scheme, or with the file scheme, yields its path. Content URIs whose
        // path starts with /image_cache are mapped onto ImageCachePaths' directory. Other content
        // URIs are looked up through their DATA column. Any other scheme, an empty cursor or a
        // missing column yields null.
        var uri  = uriParam
        if (uri == null) {
            return null
        }
        var rv: String? = null
        if (uri.scheme == null) {
            rv = uri.path
        } else if (ContentResolver.SCHEME_FILE == uri.scheme) {
            rv = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            if(uri.path!!.startsWith("/image_cache")){
                rv = ImageCachePaths.getImageCacheDir()+uri.path!!.substring(uri.path!!.lastIndexOf("/"))
            }else{
                // Reads the first row's DATA column; providers that do not expose that column give
                // index -1, and the result stays null.
                val cursor = context.contentResolver.query(
                    uri, arrayOf(MediaStore.Images.ImageColumns.DATA),
                    null, null, null
                )
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (columnIndex > -1) {
                            rv = cursor.getString(columnIndex)
                        }
                    }
                    cursor.close()
                }
            }
        }
        return rv
    }


    /**
     * Runnable entry point that prints one sample SHA1 result from hashWithSalt, catching and
     * printing any exception.
     */
    @JvmStatic
    fun main(args: Array<String>) {
        try {
            val hash: String? = hashWithSalt("3","","SHA1")

            println(hash)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断版本号是否需要更新
     * @param currentVer 当前版本号
     * @param latestVer 最新版本号
     * @return 是否需要更新
     */
    fun isUpdateAvailable(
        currentVer: String,
        latestVer: String
    ): Boolean {
        return try {
            val curVerArr =
                currentVer.split("\\.".toRegex()).toTypedArray()
            val newVerArr =
                latestVer.split("\\.".toRegex()).toTypedArray()
            val minLen = min(curVerArr.size, newVerArr.size)
            var diff = 0
            for (x in 0 until minLen) {
                if ((curVerArr[x]).toInt() < (newVerArr[x]).toInt()) {
                    return true
                }
                if ((curVerArr[x]).toInt() > (newVerArr[x]).toInt()) {
                    return false
                }
                // diff depends only on the two lengths, so it is fixed on the first pass and used
                // only if every shared segment is equal.
                if (diff == 0) {
                    // Check if this version is shorter than latest, e.g
                    // 1.0.0 < 1.0.0.1
                    diff = if (curVerArr.size < newVerArr.size) {
                        1
                    } else if (curVerArr.size > newVerArr.size) {
                        -1
                    } else {
                        0
                    }
                }
            }
            diff == 1
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Opens a 24-hour holo-light picker starting at the calendar's hour and minute. The chosen
     * time is written to tv by TimePickerListener, and calendar itself is not updated.
     */
    fun showTimePicker(
        activity: Activity?,
        tv: TextView,
        calendar: Calendar
    ) {
        TimePickerDialog(
            activity, AlertDialog.THEME_HOLO_LIGHT,
            TimePickerListener(tv),
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE], true
        )
            .show()
    }

    /**
     * dp转px
     */
    @JvmStatic
    fun dpToPx(
        context: Context,
        dp: Float
    ): Int {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Adding 0.5 before truncating rounds positive results half up: 3dp at density 1.5 is 4.5,
        // which becomes 5.0 and then 5.
        return (dp * metrics.density + 0.5f).toInt()
    }

    /**
     * 检测对应包名的应用是否安装
     *
     * @param context 上下文
     * @param appPkg  应用包名
     * @return 返回布尔值，true为已安装，false为未安装
     */
    fun isAppInstalled(context: Context, appPkg: String?): Boolean {
        // A null or empty package name returns false without a lookup. GET_UNINSTALLED_PACKAGES
        // also matches packages that were uninstalled with their data kept.
        if (!TextUtils.isEmpty(appPkg)) {
            try {
                context.packageManager.getApplicationInfo(
                    appPkg, PackageManager.GET_UNINSTALLED_PACKAGES
                )
                return true
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
        }
        return false
    }

    /**
     * Returns 0 when the app's own package lookup fails. It reads the int versionCode field, which
     * the object-level deprecation suppression covers.
     */
    fun getVersionCode(context: Context): Int {
        val pm = context.packageManager
        var versionCode = 0
        try {
            val pi = pm.getPackageInfo(context.packageName, 0)
            versionCode = pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    fun formatCount(
        num: String,
        isOnlineMeeting: Boolean?
    ): String {
        var isOnlineMeeting = isOnlineMeeting
        val res = StringBuffer()
        // 行内除法
        var number = EMPTY_TEXT
        // 后缀
        var suffix = EMPTY_TEXT
        // A null flag is treated the same as false.
        if (isOnlineMeeting == null) {
            isOnlineMeeting = false
        }
        // 从1000开始在线人数显示为999+
        val bBase = BigDecimal("1000")
        // 以万作为单位
        val bound = BigDecimal("10000")
        // 更大一级的单位
        val bdLargeBound = BigDecimal("")
        // A num that is not numeric throws NumberFormatException here.
        val bdx = BigDecimal(num)
        // compareTo returning 0 or 1 means num is at least 1000, so "1000" gives "999+" while
        // "999" is returned unchanged as the original text.
        if (isOnlineMeeting == true) {
            return if (bdx.compareTo(bBase) == 0 || bdx.compareTo(bBase) == 1) {
                "999+"
            } else {
                num
            }
        } else {
            if (bdx.compareTo(bound) == -1) {
                res.append(bdx.toString())
            } else if (bdx.compareTo(bound) == 0 && bdx.compareTo(bound) == 1
                || bdx.compareTo(bdLargeBound) == -1
            ) {
                number = bdx.divide(bound).toString()
                suffix = ""
            } else if (bdx.compareTo(bdLargeBound) == 0 || bdx.compareTo(bdLargeBound) == 1) {
                number = bdx
                    .divide(bdLargeBound).toString()
                suffix = ""
            }
        }

        if (EMPTY_TEXT != number) {
            // Keeps at most one decimal digit and drops it when it is zero: "1.25" becomes "1.2"
            // and "3.05" becomes "3".
            val dotIndex = number.indexOf(".")
            if (dotIndex == -1) { // 没有小数部分
                res.append(number).append(suffix)
            } else {
                val c = number.substring(
                    dotIndex + 1, dotIndex
                            + 1 + 1
                )
                if ("0" != c) {
                    res.append(number.substring(0, dotIndex + 1 + 1)).append(suffix)
                } else {
                    res.append(number.substring(0, dotIndex)).append(suffix)
                }
            }
        }
        // When nothing was appended, the result is "0".
        return if (res.isEmpty()) "0" else res.toString()
    }

    /**
     * Zero gives "--". Values exactly equal to ten thousand or one hundred million, and negative
     * values, fall through to the unscaled last branch because both range tests are strict.
     */
    fun formatAmount(amout: Double): String {
        if (amout == 0.0) {
            return "--"
        }
        val str = amout.toString()
        // 01. 单位统一
        val suffix: String
        var res = EMPTY_TEXT
        // 现代汉语符号常规以4位为分割拼写,即"壹/拾/佰/仟/万/拾..."
        if (amout > TEN_THOUSAND && amout < ONE_HUNDRED_MILLION) {
            suffix = ""
            val num = roundTo(amout / TEN_THOUSAND, 2, true)
            // Rounding can carry the quotient up to the next unit: 99,999,999 / 10000 is
            // 9999.9999, which rounds to 10000.0, and this branch then appends 10000.0 / 10000.0,
            // that is "1.0".
            if (num == TEN_THOUSAND) {
                res += num / 10000.0
                res += suffix
            } else {
                res += formatWithPattern(EMPTY_TEXT, BigDecimal(num))
                res += suffix
            }
        } else if (amout > ONE_HUNDRED_MILLION) {
            suffix = ""
            // Rounds half up only when the remainder below one hundred million is at least fifty
            // million, and truncates otherwise. For example, 123,456,789 has a remainder of
            // 23,456,789, so it truncates to 1.23.
            val num = roundTo(amout / 100000000, 2, !(amout % 100000000 < 50000000))
            res += formatWithPattern(EMPTY_TEXT, BigDecimal(num))
            res += suffix
        } else {
            res += formatWithPattern(EMPTY_TEXT, BigDecimal(amout))
        }
        return res
    }
    fun roundTo(
        value: Double,
        scale: Int,
        isHalfUp: Boolean
    ): Double {
        // BigDecimal(Double) keeps the exact binary value, so 2.675, which is stored just below
        // that value, rounds HALF_UP to 2.67. DOWN truncates toward zero, so 1.239 becomes 1.23.
        val bVal = BigDecimal(value)
        var nVal = 0.0
        nVal = if (isHalfUp) {
            bVal.setScale(scale, RoundingMode.HALF_UP).toDouble()
        } else {
            bVal.setScale(scale, RoundingMode.DOWN).toDouble()
        }
        return nVal
    }

    fun formatWithPattern(
        pattern: String?,
        value: BigDecimal?
    ): String {
        // Creates a new DecimalFormat on each call, with the default locale's symbols.
        return DecimalFormat(pattern).format(value)
    }

    /**
     * Only pads and never truncates: 5.0 becomes "5.00", 2.5 becomes "2.50", and 1.234 stays as it
     * is. Large values print in exponent form, such as 1.0E7, and are left unchanged because their
     * fraction text is already three characters long.
     */
    fun ensureTwoDecimals(amount: Double): String {
        var str = amount.toString()
        if (str.indexOf(".") < 0) { // 整数位
            str += ".00"
        } else { // 小数位
            val aVal = str.substring(str.indexOf(".") + 1)
            if (aVal.length < 2) {
                str += "0"
            }
        }
        return str
    }

    /**
     *
     * 功能描述: 根据阿拉伯数字获取对应的中文字符串。
     *
     * @param num 输入的阿拉伯数字
     * @return 中文表达方式字符串
     */
    fun toChineseNumeral(num: Int): String {
        val str = num.toString()
        val number = str.toCharArray()
        val len = number.size
        var index = 0
        var value: Int
        val res = StringBuilder()
        var flag: Boolean
        var unit = EMPTY_TEXT
        while (index < len) {
            value = Integer.valueOf(EMPTY_TEXT + number[index])
            flag = value == 0
            unit = DIGIT_UNITS[len - 1 - index]
            // 零之前一律不输出 基本单位也不输出
            if (flag) {
                // Only the first zero of a run is written; a zero that follows another zero is
                // skipped.
                if (index == 0 || '0' != number[index - 1]) {
                    res.append(DIGIT_CHARS[value])
                }
            } else {
                // 输出数字
                res.append(DIGIT_CHARS[value])
                // 输出基本单位
                res.append(unit)
            }
            index++
        }
        return res.toString()
    }

    /**
     * 显示软键盘
     */
    fun showKeyboard(et: EditText) {
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // showSoftInput acts on the view the input method is serving, so the EditText should hold
        // focus first.
        imm.showSoftInput(et, 0)
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboardFromActivity(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // context must be an Activity, or the cast throws ClassCastException. Nothing happens when
        // no view has focus, and HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED
        // open.
        if (imm != null && (context as Activity).currentFocus != null) {
            imm.hideSoftInputFromWindow(
                context.currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * 格式化文件大小
     */
    @JvmStatic
    fun formatFileSize(fileSize: Double): String {
        // Divides by 1024 until the value is under 1024, stopping at terabytes, and returns the
        // number only, without a unit name. Bytes come from Double.toString, so 500.0 gives
        // "500.0". Larger units keep two decimals rounded half up, so 1536.0 gives "1.50".
        var fileSize = fileSize
        var value = BigDecimal(fileSize / 1024)
        if (value < BigDecimal(1)) { // 如果不到1KB,使用B
            return fileSize.toString() + ""
        } else {
            fileSize /= 1024.0
            value = BigDecimal(fileSize / 1024)
            if (value < BigDecimal(1)) { // 如果不到1MB,使用KB
                // Building from the decimal string rounds the value as printed, not its exact
                // binary form; the terabyte branch below uses the binary form.
                val bigDecimal = BigDecimal(fileSize.toString())
                return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ""
            } else {
                fileSize /= 1024.0
                value = BigDecimal(fileSize / 1024)
                if (value < BigDecimal(1)) { // 如果不到1GB,使用MB
                    val bigDecimal = BigDecimal(fileSize.toString())
                    return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ""
                } else {
                    fileSize /= 1024.0
                    value = BigDecimal(fileSize / 1024)
                    if (value < BigDecimal(1)) { // 如果不到1TB,使用GB
                        val bigDecimal = BigDecimal(fileSize.toString())
                        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ""
                    } else {
                        fileSize /= 1024.0
                        val bigDecimal = BigDecimal(fileSize)
                        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + ""
                    }
                }
            }
        }
    }

    /**
     * 获取本地可用磁盘空间大小
     */
    fun getAvailableStorageText(): String? {
        // Free space is blockSize times availableBlocks, multiplied as Long and formatted through
        // formatFileSize. EMPTY_TEXT is returned when external storage is not mounted.
        val sdcardDir: File
        var sdFreeSize = EMPTY_TEXT
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) { // 外存可用
            val availableBlocks: Long
            val blockSize: Long
            sdcardDir = Environment.getExternalStorageDirectory() // 取得SD卡文件路径
            val sf = StatFs(sdcardDir.path)
            blockSize = sf.blockSize.toLong()
            availableBlocks = sf.availableBlocks.toLong()
            sdFreeSize = java.lang.Long.valueOf(blockSize * availableBlocks).toDouble()
                .let { formatFileSize(it) }
        }
        return sdFreeSize
    }

    /**
     * 获取设备磁盘可用空间
     */
    fun getAvailableStorageBytes(): Long {
        val sdcardDir: File
        val sdFreeSize: Long
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) { // 外存可用
            val availableBlocks: Long
            val blockSize: Long
            sdcardDir = Environment.getExternalStorageDirectory() // 取得SD卡文件路径
            val sf = StatFs(sdcardDir.path)
            blockSize = sf.blockSize.toLong()
            availableBlocks = sf.availableBlocks.toLong()
            sdFreeSize = blockSize * availableBlocks
        } else {
            // Unmounted storage counts as zero bytes, so hasEnoughStorage then returns false.
            sdFreeSize = 0
        }
        return sdFreeSize
    }

    /**
     * 设备剩余空间是否足够
     */
    fun hasEnoughStorage(): Boolean {
        val size = getAvailableStorageBytes()
        // 1610612736 is 1.5 × 1024³ bytes, and the check is strict, so exactly that much free
        // space counts as not enough.
        val needSize = 1610612736.0 // 磁盘空间预留1.5G
        return size > needSize
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long
     */
    fun getFolderSize(file: File): Long {
        // Sums file lengths recursively. A missing path gives 0. For a regular file or an
        // unreadable directory, listFiles returns null, and the resulting exception is caught, so
        // the result is 0 rather than the file's length. A failure partway through keeps the
        // partial sum.
        if(!file.exists()){
            return 0
        }
        var size: Long = 0
        try {
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                // 如果下面还有文件
                size = if (fileList[i].isDirectory) {
                    size + getFolderSize(fileList[i])
                } else {
                    size + fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }
    @JvmStatic
    fun getFileSize(file: File): Long {

        // available() on a local file stream reports the bytes left to read, as an Int. A missing
        // file, or one that fails to open, gives 0.
        if (file.exists()) {
            try {
                val fis = FileInputStream(file)
                return fis.available().toLong()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return 0
    }
    /**
     * A null or empty path does nothing. Failures of File.delete are not reported, because its
     * return values are ignored.
     */
    fun deletePath(path: String?) {
        if (path==null||path.isEmpty()) return
        try {
            val file = File(path)
            if (file.exists()) deleteRecursive(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Children are deleted before their directory, because File.delete does not remove a non-empty
     * directory. If listing fails and returns null, a direct delete is tried.
     */
    private fun deleteRecursive(f: File) {
        if (f.isFile) {
            f.delete()
            return
        }
        if (f.isDirectory) {
            val children = f.listFiles()
            if (children == null || children.isEmpty()) {
                f.delete()
                return
            }
            for (c in children) {
                deleteRecursive(c)
            }
            f.delete()
        }
    }

    /**
     * 根据等级计算颜色，返回ARGB值
     *
     * @param level 等级，取值限制在10-80
     * @return 颜色ARGB值
     */
    @JvmStatic
    fun getColorForLevel(level: Int): Int {
        // Clamps the level to 10 through 80, and higher levels come out more opaque and darker.
        // Level 10 gives ratio 0.125 and ARGB (22, 176, 158, 52), while level 80 gives (180, 10,
        // 10, 0).
        val sLevel = if( level < 10 ) 10  else if( level > 80 ) 80 else level
        val ratio = sLevel / 80f
        val alpha = (ratio * 180).toInt()
        val red = (200 - 190 * ratio).toInt()
        val green = (180 - 170 * ratio).toInt()
        val blue = (60 - ratio * 60).toInt()
        return Color.argb(
            alpha,
            red,
            green,
            blue
        )
    }
    /**
     * 获取arrays.xml中的TypedArray资源id
     * @param context 上下文
     * @param arrayResId arrays.xml中的resId
     * @param defaultRes 默认值
     * @return 图标id数组
     */
    fun getResourceIds( context :Context,arrayResId: Int,  defaultRes: Int ):IntArray{
        // Entries that are not resource references get defaultRes. The TypedArray is recycled
        // after reading, so it must not be used afterwards.
        val ta = context.resources.obtainTypedArray(arrayResId)
        val n = ta.length()
        val ids = IntArray(n)
        for (i in 0 until n) {
            ids[i] = ta.getResourceId(i, defaultRes)
        }
        ta.recycle()
        return ids
    }
    fun decodeBase64Bitmap(base64String: String?): Bitmap {
        // Base64.decode throws IllegalArgumentException for malformed input, and BitmapFactory
        // yields no bitmap when the bytes are not a decodable image.
        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)

// 创建 Bitmap
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }
}
