/*
 * Runs three account actions, deleting the account, logging out and renaming the user, each as a
 * coroutine started through launch from BaseViewModel. Each action shows a loading tip through the
 * three centerTip LiveData fields, then sends the token from GlobalParams.userInfo to the server
 * through RetrofitClient.reqApi. Deleting and logging out post their outcome to their own result
 * field, while renaming posts to modifyNameResult only on success. Any thrown exception is turned
 * into a BaseData with code 0, so it takes the same failure path as a server error. On failure the
 * server message is shown as an error tip for two seconds, and a 401 code then leads to
 * tokenExpired.
 */
package com.lorlalia.bookfilm.view.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseViewModel
import com.lorlalia.bookfilm.loginbean.ModifyName
import com.lorlalia.bookfilm.network.BaseData
import com.lorlalia.bookfilm.network.RetrofitClient
import com.lorlalia.bookfilm.utils.AutoLogin
import com.lorlalia.bookfilm.utils.UserInfoUtil

import kotlinx.coroutines.delay

class AccountManagerVM : BaseViewModel() {
    val logoutResult = MutableLiveData<Int>()//退出登录的结果，分别是1-成功，2-失败
    val cancelResult = MutableLiveData<Int>()//注销的结果，分别是1-成功，2-失败
    val modifyNameResult = MutableLiveData<Boolean>()//修改用户名的结果
    var centerTipVisible = MutableLiveData<Boolean>()//提示的显示或者隐藏
    var centerTipText= MutableLiveData<String>()//提示的文字
    var centerTipType = MutableLiveData<Int>()//要显示的中心提示类型，分别是0-加载动画，1-错误图标
    /**
     * 注销用户
     */
    fun cancelUser(){
        launch {
            centerTipVisible.postValue(true)//显示提示
            centerTipText.postValue("正在注销")
            centerTipType.postValue(Constants.TIP_TYPE_LOADING)
            GlobalParams.userInfo?.let {
                // The catch means the call never throws here. Code 0 is neither 200 nor 401, so a
                // network error shows its message but does not call tokenExpired.
                val data = try {
                    RetrofitClient.reqApi.cancelUser(it.token).await()
                } catch (e: Exception) {
                    BaseData(0, "网络错误，请检查网络是否正常", "")
                }
                if(data.code==200){//成功
                    // Local user data is cleared only after the server answers 200, so a failed
                    // request leaves the user signed in.
                    UserInfoUtil.clearUserInfo()
                    centerTipVisible.postValue(false)//隐藏提示
                    AutoLogin.autoLoginResult.postValue(3)//通知自动登录状态有变
                    cancelResult.postValue(1)//注销成功
                }else{//注销失败
                    centerTipText.postValue("${data.message}")
                    centerTipType.postValue(Constants.TIP_TYPE_ERROR)
                    cancelResult.postValue(2)//注销失败
                    // The failure result is posted before this wait, so observers learn of it at
                    // once while the error tip stays up for two seconds.
                    delay(2000)//过两秒隐藏失败提示
                    centerTipVisible.postValue(false)//隐藏提示
                    if(data.code==401){//登录过期
                        tokenExpired()
                    }
                }
            }
        }
    }
    /**
     * 退出登录
     */
    fun logout(){
        launch {
            centerTipVisible.postValue(true)//显示提示
            centerTipText.postValue("正在退出")
            centerTipType.postValue(Constants.TIP_TYPE_LOADING)
            GlobalParams.userInfo?.let {
                val data = try {
                    RetrofitClient.reqApi.logout(it.token).await()
                } catch (e: Exception) {
                    BaseData(0, "网络错误，请检查网络是否正常", "")
                }
                if(data.code==200){//成功
                    UserInfoUtil.clearUserInfo()
                    centerTipVisible.postValue(false)//隐藏提示
                    logoutResult.postValue(1)//退出设置成功
                }else{//退出失败
                    centerTipText.postValue("${data.message}")
                    centerTipType.postValue(Constants.TIP_TYPE_ERROR)
                    logoutResult.postValue(2)//退出设置失败
                    delay(2000)//过两秒隐藏失败提示
                    centerTipVisible.postValue(false)//隐藏提示
                    if(data.code==401){//登录过期
                        tokenExpired()
                    }
                }
            }
        }
    }
    /**
     * 修改用户的名字
     */
    fun modifyName(newName:String){
        launch {
            // Only a zero-length name is refused here, so a name made of spaces still goes to the
            // server. This check shows its own tip for three seconds and sends no request.
            if(newName.isEmpty()){
                showErrorTip("昵称不能为空")
                return@launch
            }
            centerTipVisible.postValue(true)//显示提示
            centerTipText.postValue("正在处理")
            centerTipType.postValue(Constants.TIP_TYPE_LOADING)
            GlobalParams.userInfo?.let {
                val data = try {
                    RetrofitClient.reqApi.modifyName(it.token, ModifyName(newName)).await()
                } catch (e: Exception) {
                    BaseData(0, "网络错误，请检查网络是否正常", "")
                }
                if(data.code==200){//成功
                    centerTipVisible.postValue(false)//隐藏提示
                    modifyNameResult.postValue(true)
                    // The local nickname changes only after the server accepts the new name. On
                    // failure modifyNameResult gets no value, and the error is shown only through
                    // the tip.
                    GlobalParams.userInfo?.nickName=newName
                }else{//修改失败
                    centerTipText.postValue("${data.message}")
                    centerTipType.postValue(Constants.TIP_TYPE_ERROR)
                    delay(2000)//过两秒隐藏失败提示
                    centerTipVisible.postValue(false)//隐藏提示
                    if(data.code==401){//登录过期
                        tokenExpired()
                    }
                }
            }
        }
    }
    /**
     * 显示错误提示并在3秒后隐藏
     */
     suspend fun showErrorTip(content:String){
        // Text and type are posted before visibility. postValue runs its updates on the main
        // thread in the order they were posted, so the tip appears with the new content rather
        // than the old.
        centerTipText.postValue(content)
        centerTipType.postValue(Constants.TIP_TYPE_ERROR)
        centerTipVisible.postValue(true)//显示错误提示
        delay(3000)//过三秒隐藏失败提示
        centerTipVisible.postValue(false)//隐藏提示
    }

    companion object{
        const val TAG="AccountManagerVM"
    }
}
