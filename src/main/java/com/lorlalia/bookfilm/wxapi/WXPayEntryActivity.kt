/*
 * Handles the WeChat SDK's payment result. onCreate hands the launching intent to the shared API
 * object, which reports the outcome through onResp. For a pay response, the global needCheckWXPay
 * flag is set to true only on success and to false on cancel, failure or any other code, and then
 * the activity closes. A null response or one of another type leaves both the flag and the
 * activity as they were.
 */
package com.lorlalia.bookfilm.wxapi

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.lorlalia.bookfilm.GlobalParams
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付回调处理 Activity
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        const val TAG = "WXPayEntryActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GlobalParams.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Log.e(TAG, req.toString())
    }

    override fun onResp(resp: BaseResp?) {
        // Safe calls let this log print "null" instead of throwing when resp is null.
        Log.e(TAG, "onPayFinish,errCode= ${resp?.errCode} ${resp?.errStr}")

        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // 支付成功，需要检查订单状态
                    GlobalParams.needCheckWXPay = true
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // 用户取消支付
                    GlobalParams.needCheckWXPay = false
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    // 支付失败
                    GlobalParams.needCheckWXPay = false
                }
                else -> {
                    // 其他错误
                    GlobalParams.needCheckWXPay = false
                    // Only the error codes not listed above show a toast, and only when the SDK
                    // gave a non-empty message. Success, cancel and ERR_COMM stay silent.
                    if (!resp.errStr.isNullOrEmpty()) {
                        Toast.makeText(this, resp.errStr, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // 关闭页面
            finish()
        }
    }
}
