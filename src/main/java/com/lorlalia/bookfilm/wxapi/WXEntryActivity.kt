/*
 * Handles the WeChat SDK's reply to a login auth request. onCreate passes the launching intent to
 * the shared API object in GlobalParams, which calls back onReq or onResp on this activity. Only
 * SendAuth responses are acted on: unless their state is "bind", the code goes to LoginActivity,
 * and then the activity closes.
 */
package com.lorlalia.bookfilm.wxapi

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.view.activity.LoginActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信登录回调处理 Activity
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        const val TAG = "WXEntryActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(TAG, "onCreate")
        // If GlobalParams.wxApi is null, the intent is never handled and no callback runs, so this
        // activity does not finish itself.
        GlobalParams.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Log.e(TAG, "onReq")
    }

    override fun onResp(baseResp: BaseResp?) {
        // Responses of any other type are ignored and leave the activity open. A null state is not
        // equal to "bind", so it is forwarded.
        if (baseResp is SendAuth.Resp) {
            // 处理登录授权回调
            if (baseResp.state != "bind") {
                // 跳转到登录页面处理微信登录; a cancelled or denied auth goes as an empty code
                LoginActivity.jumpWithWXCode(this, if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) baseResp.code ?: "" else "")
            }
            // 关闭页面
            finish()
        }
    }
}
