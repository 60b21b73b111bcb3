/*
 * Signs each outgoing OkHttp request so the server can verify it. On first use it fetches an
 * encrypted base code from baseUrl plus "api/code/base", decrypts it with AES and splits it into a
 * version and a value. intercept then adds request-id and timestamp headers and builds a text from
 * the method, the path, the sorted query, selected headers, the base code value and any JSON body.
 * It sends the Base64 MD5 digest of that text, prefixed by the version, as J-Signature. A 400999
 * reply clears the code and retries only if the last fetch was over a minute ago.
 */
package com.telveria.ykt.network.interceptor

import android.util.Base64
import com.telveria.ykt.base.utils.AesUtils
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * 添加数字签名的拦截器
 * 以基础反编码作为签名因子生成签名，方便服务器验签
 * */
class SignInterceptor(val baseUrl:String) : Interceptor {

    var signCodeValue: String? = null //基础反编码的值
    var signCodeVersion: String? = null//版本码
    var baseCodeRequestTime = 0L
    /**
     * Milliseconds subtracted from the local clock; 2000 makes the timestamp header 2 s earlier.
     */
    var timeCalibration=0//本地时间校准

    private val serviceTime: Long
        get() = System.currentTimeMillis() - timeCalibration

    override fun intercept(chain: Interceptor.Chain): Response {
        if (signCodeValue == null){
            //说明还没请求过基础反编码的，或者失败
            requestBaseCode()
        }
        // If the fetch set nothing, the request goes out unsigned and the next request fetches
        // again.
        if (signCodeValue.isNullOrEmpty())
            //基础反编码仍未获取，则不带签名进行请求
            return chain.proceed(chain.request())
        val oldRequest = chain.request()
        val requestBuilder = oldRequest.newBuilder()
        //添加一些固定header
        requestBuilder.header("j-x-request-id", UUID.randomUUID().toString())
        requestBuilder.header("j-x-timestamp", serviceTime.toString())

        // Rebuilt so the signed header set includes the two headers just added.
        val builder = requestBuilder.method(oldRequest.method(), oldRequest.body()).build()

        //******************开始拼接各项内容******************//
        val method = builder.method().uppercase(Locale.getDefault())
        val url = builder.url()
        val encodedPath = url.encodedPath() //获取请求的路径
        //获取请求参数并生成的参数拼串
        val query = StringBuffer()
        val queries = url.queryParameterNames()
        val queryList = queries.toMutableList()

        if (queryList.isNotEmpty()) {
            //按 key 升序排列
            queryList.sort()
            for (queryName in queryList) {
                // For ?b=2&a=1 this yields "a=1&b=2"; a repeated key appears once with its first
                // value.
                query.append(queryName).append("=").append(url.queryParameter(queryName)).append("&")
            }
            query.deleteCharAt(query.length - 1) //移除最后一个&
        }

        //获取 header 里需要校验的部分并组成校验内容 (不区分大小写)   只校验Authorization 和 类似 J-X-*的请求起始头(不区分大小写)
        val headers = builder.headers()
        val headerStr = StringBuffer()
        val headerNames = headers.names().filter {
            val tt = it.lowercase(Locale.getDefault())
            tt.startsWith("authorization") || tt.startsWith("j-x-")
        }.sortedBy { it.lowercase(Locale.getDefault()) }
        for (name in headerNames) {
            // Each line is a lowercased name, a colon and the value, ending in a newline.
            headerStr.append(name.lowercase(Locale.getDefault())).append(":").append(headers[name]).append("\n") //拼接所有除代签名的请求头信息
        }
        headerStr.toString()
        //判断 Content-Type 是否为json,若json，才获取请求的json格式数据，并对json数据进行拼串
        //若是非json数据（如form表单），则不获取请求数据
        var content = ""
        val requestBody = builder.body()
        val buffer = Buffer()
        // Only JSON bodies are copied into the text; form or other bodies leave content empty.
        if (requestBody?.contentType()?.toString()?.contains("json", true) == true) {
            requestBody?.writeTo(buffer)
            content = buffer.readString(Charset.forName("UTF-8"))
        }
        //将请求类型、请求路径、请求query、raw值、签名因子值、[json请求数据]拼串
        val buffStr = StringBuffer()
        // Layout: method, path, query and base code value each end in a newline; header lines sit
        // between query and value, and the body comes last with no newline.
        val postStr =
            buffStr.append(method).append("\n").append(encodedPath).append("\n").append(query).append("\n")
                .append(headerStr).append(signCodeValue).append("\n").append(content).toString()
        val digest = MessageDigest.getInstance("MD5")
        digest.update(postStr.toByteArray(Charset.forName("UTF-8")))
        val sign =
            Base64.encodeToString(digest.digest(), Base64.DEFAULT)

        // trim drops the trailing newline that Base64.DEFAULT adds after the 24 characters of a
        // 16-byte MD5.
        val newRequest = builder.newBuilder()
            .header("J-Signature",(signCodeVersion+sign).trim())
            .method(builder.method(), builder.body()).build()

        val response = chain.proceed(newRequest)
        if (!response.isSuccessful){
            if ("400999"==response.header("Bad-Request-Code") && System.currentTimeMillis() - baseCodeRequestTime >60*1000){
                //当提示签名错误时，距离上次请求基础反编码时间大于1分钟，则再次尝试重新请求基础反编码,并重试网络请求
                signCodeVersion=null
                signCodeValue=null
                // Closed before the retry because intercept proceeds on the same chain again.
                response.close()
                return  intercept(chain)
            }
        }
        return response
    }

    /**
     * 主动请求基础反编码
     * */
    @Synchronized
    private fun requestBaseCode() {
        if (signCodeValue==null){
            // Set before the call so the one-minute retry window counts from this attempt.
            baseCodeRequestTime = System.currentTimeMillis()
            // A separate client, so this fetch is not itself signed by this interceptor.
            val client = OkHttpClient()
            val url = baseUrl+"api/code/base"
            val request = Request.Builder().url(url).get().build()
            val response = client.newCall(request).execute()
            val signCode = response.header("J-X-Code")
            val signId = response.header("J-X-Id")
            val signTime = response.header("J-X-Timestamp")
            if (!signCode.isNullOrEmpty()){
                // The key is Base64 applied twice, so it is decoded in two passes.
                val baseKey = "YW5wcWVVQjVhM1JLV2twWkxWbExWQT09".decodeBase64().decodeBase64() //获取基础密钥
                val byteArray = signCode.decodeBase642ByteArray() //解析实体密文
                //解密
                val decodeBaseCode =  AesUtils.decrypt(byteArray, baseKey)

                val unEncodeStr = String(decodeBaseCode)
                val signBaseArray = unEncodeStr.split(":")
                // The text is read as "version:value"; "v1:abc" gives version "v1" and value
                // "abc", and fewer parts leave both null.
                if (signBaseArray.size>=2){
                    signCodeVersion = signBaseArray[0].trim()
                    signCodeValue = signBaseArray[1].trim()
                }
            }
        }
    }



    private fun String.decodeBase64(): String {
        return String(Base64.decode(this.toByteArray(), Base64.DEFAULT))
    }
    private fun String.decodeBase642ByteArray(): ByteArray {
        return Base64.decode(this.toByteArray(), Base64.DEFAULT)
    }
}
