/*
 * Drives the login screen: it checks the typed account, password and agreement box, sends a
 * WeChat-code or password login request, and reports progress and errors through LiveData fields
 * the view observes. The view sets account, password and isAgree before calling a login method,
 * and each login runs inside a coroutine started by launch. On success the decoded user is saved
 * and jumpToHome is posted. On failure an error tip stays up for 2 seconds and is then hidden.
 * invokeWXLoginPage opens WeChat's authorization, and loginByWeChat takes a code string, where the
 * literal "error" marks a failed authorization.
 */
package com.lorlalia.bookfilm.view.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseViewModel
import com.lorlalia.bookfilm.loginbean.PwdLoginBean
import com.lorlalia.bookfilm.loginbean.UserInfo
import com.lorlalia.bookfilm.loginbean.WXLoginBean
import com.lorlalia.bookfilm.network.BaseData
import com.lorlalia.bookfilm.network.RetrofitClient
import com.lorlalia.bookfilm.utils.UserInfoUtil
import com.lorlalia.bookfilm.utils.Utils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.delay

/// <summary>
/// ViewModel类: 登录页面
/// Description:
/// 1. LoginVM class
class LoginVM : BaseViewModel() {
    /**
     * TAG is the log tag used by the Log.e calls below.
     */
    companion object {
        const val TAG = "LoginVM"
    }

    // 用户协议与隐私政策页面 标识

    /// 是否勾选状态
    var isAgree: Boolean = false

    /// 用户名
    var account: String = ""

    /// 密码
    var password: String = ""

    //#region 自实现的数据绑定

    /// 页面中心提示框的显示状态
    var centerTipVisible: MutableLiveData<Boolean> = MutableLiveData()

    /// 页面中心提示框的显示文字
    var centerTipText: MutableLiveData<String> = MutableLiveData()

    /// 页面中心提示框的提示类型, 0 - loading状态，1 - error状态
    var centerTipType: MutableLiveData<Int> = MutableLiveData()

    /// 跳转到主界面的通知
    var jumpToHome: MutableLiveData<Boolean> = MutableLiveData()
    //#endregion

    /// 调起微信官方的登录界面
    fun invokeWXLoginPage(api: IWXAPI) {
        // The agreement check runs inside the coroutine because checkIsAgree suspends while its
        // error tip is shown; without agreement no request reaches WeChat.
        launch {
            // 检测用户协议是否可以许可
            if (checkIsAgree().not()) return@launch

            // 发起微信登录
            val req = SendAuth.Req()
            // The scope asks WeChat for user-info authorization; state is a fixed string sent
            // along with the request.
            req.scope = "snsapi_userinfo"
            req.state = "lgh"
            api.sendReq(req)
        }
    }

    /// 微信登录，向服务器发出登录请求
    fun loginByWeChat(wxCodeStr: String) {
        launch {
            if (checkIsAgree().not()) {
                return@launch
            }

            // 开启登录中提示框
            centerTipVisible.postValue(true)

            // 其他登录状态下则为登录错误
            if (wxCodeStr == "error") {
                // For the "error" sentinel no request is sent; the tip stays visible until the
                // shared 2-second delay at the end hides it.
                centerTipText.postValue("授权失败")
                centerTipType.postValue(Constants.TIP_TYPE_ERROR)

            } else {
                centerTipText.postValue("登录中")
                centerTipType.postValue(Constants.TIP_TYPE_LOADING)

                // requestParam
                val reqParam =
                    Utils.toSecretParam(WXLoginBean(wxCodeStr, GlobalParams.androidId))

                // 发送登录请求
                val loginRes = try {
                    // await suspends until the response arrives; any exception becomes a BaseData
                    // with code 0, so a network failure falls into the non-200 branch and shows
                    // that message.
                    RetrofitClient.reqApi.loginByWxCode(reqParam).await()
                } catch (e: Exception) {
                    // An unreachable server gets the failure tip below.
                    BaseData(0, "网络错误，请检查网络是否正常", "")
                }

                // Only code 200 counts as success; even then the data must decode into a non-null
                // UserInfo, otherwise the "empty" error tip is shown.
                if (loginRes.code == 200) {
                    val userInfo =
                        Utils.decodeSecretParam(loginRes.data, UserInfo::class.java)

                    if (userInfo != null) {
                        // The second argument differs by login path: 2 for WeChat here, 1 for
                        // password login.
                        UserInfoUtil.saveUser(userInfo, 2)
                        centerTipVisible.postValue(false)

                        // 跳转主页
                        jumpToHomePage()
                        // Returning here skips the 2-second delay and hide at the end, which only
                        // the error branches need.
                        return@launch

                    } else {
                        Log.e(TAG, "login error: 用户信息为空")
                        centerTipText.postValue("登录错误（empty），请联系客服")
                        centerTipType.postValue(Constants.TIP_TYPE_ERROR)
                    }
                } else {
                    // Either the server's message or the network-error text from the catch block
                    // is shown to the user.
                    centerTipText.postValue(loginRes.message.toString())
                    centerTipType.postValue(Constants.TIP_TYPE_ERROR)
                }
            }

            // 2s后关闭提示框
            delay(2 * 1000)
            // Reached from every error branch above, so each error tip is visible for about 2
            // seconds.
            centerTipVisible.postValue(false)
        }
    }

    /// 密码登录，向服务器发送登陆请求
    fun loginByPwd() {
        launch {
            // When this returns false, checkPwdInput has already shown and hidden its own tip, so
            // nothing more is posted.
            if (checkPwdInput().not()) {
                return@launch
            }

            // 开启登录中提示框
            centerTipVisible.postValue(true)
            centerTipText.postValue("登录中")
            centerTipType.postValue(Constants.TIP_TYPE_LOADING)


            // requestParam
            val reqParam =
                Utils.toSecretParam(
                    PwdLoginBean(
                        this@LoginVM.account,
                        this@LoginVM.password,
                        GlobalParams.androidId
                    )
                )

            // 发送登录请求
            val loginRes = try {
                // As in loginByWeChat, a thrown exception becomes code 0 with the network-error
                // text.
                RetrofitClient.reqApi.loginWithPassword(reqParam).await()
            } catch (e: Exception) {
                BaseData(0, "网络错误，请检查网络是否正常", "")
            }
            // 处理登录结果
            if (loginRes.code == 200) {
                val userInfo =
                    Utils.decodeSecretParam(loginRes.data, UserInfo::class.java)

                if (userInfo != null) {
                    // Password logins are saved with 1, WeChat logins with 2.
                    UserInfoUtil.saveUser(userInfo, 1)
                    centerTipVisible.postValue(false)

                    // 跳转主页
                    jumpToHomePage()
                    return@launch

                } else {
                    Log.e(TAG, "login error: 用户信息为空")
                    centerTipText.postValue("登录错误（empty），请联系客服")
                    centerTipType.postValue(Constants.TIP_TYPE_ERROR)
                }
            } else {
                Log.e(TAG, "login error: ${loginRes.message}")
                centerTipText.postValue(loginRes.message.toString())
                centerTipType.postValue(Constants.TIP_TYPE_ERROR)
            }

            // 2s后关闭提示框
            delay(2 * 1000)
            centerTipVisible.postValue(false)
        }
    }

    /**
     * 检测密码登录界面的输入内容是否合理
     */
    suspend fun checkPwdInput(): Boolean {
        // 检测用户名
        if (account.length == 0) {
            // Only empty strings are rejected; an account or password of spaces passes this check.
            showErrorTip("请输入账号")
            return false
        }

        // 检测密码
        if (password.length == 0) {
            showErrorTip("请输入密码")
            return false
        }

        // 检测勾选协议
        return checkIsAgree();
    }

    /**
     * 检测用户协议
     */
    suspend fun checkIsAgree(): Boolean {
        // When unchecked, the false result comes back only after the error tip has been shown and
        // hidden again.
        if (isAgree) {
            return true
        }

        // 提示错误信息
        showErrorTip("必须勾选并同意 用户协议 和 隐私政策")
        return false
    }

    /**
     * 错误信息提示
     */
    suspend fun showErrorTip(content: String) {
        // Because this suspends for 2 seconds before hiding the tip, callers such as checkPwdInput
        // and checkIsAgree return false only after the tip has closed.
        centerTipText.postValue(content)
        centerTipType.postValue(Constants.TIP_TYPE_ERROR)
        centerTipVisible.postValue(true)

        // 2s后关闭提示框
        delay(2 * 1000)
        centerTipVisible.postValue(false)
    }

    /// 跳转到主页
    fun jumpToHomePage() {
        // postValue can be called from a background coroutine; the view observes jumpToHome to
        // navigate to the home page.
        jumpToHome.postValue(true)
    }

}
