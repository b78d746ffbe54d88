/*
 * Fetches the app's channel configuration and hands it to a RequestCallback. It first checks, on
 * the calling thread, that a channel name and the app's MD5 exist and that the network is usable.
 * It then launches a coroutine that sends the encoded request on the IO dispatcher and resumes on
 * the main dispatcher, so the callback runs on the main thread. A missing channel name or MD5 only
 * shows a Toast and returns, so the callback is not called in those two cases.
 */
package com.lorlalia.bookfilm.network

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.bean.InitConfig
import com.lorlalia.bookfilm.bean.InitConfigResult
import com.lorlalia.bookfilm.callback.RequestCallback
import com.lorlalia.bookfilm.utils.Base64Util
import com.lorlalia.bookfilm.utils.DeviceUtils
import com.lorlalia.bookfilm.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetRequest {

    const val TAG = "NetRequest"

    fun getChannelInfo(context: Activity, callback: RequestCallback<InitConfigResult>) {
        // The package channel wins whenever it is set, and the device brand fills in only when it
        // is empty.
        val channelName = if (GlobalParams.PKG_CHANNEL.isNotEmpty()) GlobalParams.PKG_CHANNEL else DeviceUtils.getDeviceBrand()
        if (TextUtils.isEmpty(channelName)) {
            Toast.makeText(context, "发生错误，错误码：20010！！请联系客服！", Toast.LENGTH_SHORT).show()
            return
        }
        val appMd5 = Utils.getMyAppMd5(context)
        if (TextUtils.isEmpty(appMd5)) {
            Toast.makeText(context, "发生错误，错误码：20011！！请联系客服！", Toast.LENGTH_SHORT).show()
            return
        }
        Log.e("lgh","开始请求")
        val versionCode = GlobalParams.versionCode
        // This check comes before any coroutine is launched, so an offline device gets onError at
        // once and nothing is sent.
        val netEnable = Utils.isNetSystemUsable(context)
        if(!netEnable){
            callback.onError("网络错误，请检查网络是否正常")
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val request = InitConfig(channelName, versionCode,appMd5,GlobalParams.getAndroidId())
            val gson = Gson()
            val res = try {
                withContext(Dispatchers.IO){
                    // The body is the string form of Utils.randomNum() followed by the Base64 of
                    // the request's JSON; both the call and the await run off the main thread.
                    RetrofitClient.reqApi.getChannelConfig(Utils.randomNum().toString()+Base64Util.encode(gson.toJson(request))).await()
                }
            } catch (e: Exception) {
                // An unreachable server, a timeout or a non-2xx answer
                callback.onError("网络错误，请检查网络是否正常")
                return@launch
            }
            Log.e("lgh","请求结束： $res")
            // This is the code field inside the response body, checked apart from the HTTP status;
            // any other value passes the server's message to onError.
            if(res.code == 200){
                // the payload carries one leading padding character before the Base64 data
                val decode = Base64Util.decode(res.data.substring(1))
                val initConfig = gson.fromJson(decode,InitConfigResult::class.java)
                callback.onSuccess(initConfig)
            }else{
                callback.onError(res.message)
            }
        }
    }



}
