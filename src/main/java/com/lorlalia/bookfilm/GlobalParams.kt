/*
 * Process-wide singleton of mutable state shared across screens: version and channel data, the
 * Tencent SDK handles, the current UserInfo, the selected search result or record, and the current
 * status, type and sort selections with the search keyword. Fields are plain vars with no
 * synchronization and last only as long as the process. MyApplication fills the version, channel,
 * cover directory and SDK handles during startup. isShowSearch is the only LiveData here, so it is
 * the only field whose changes can be observed.
 */
package com.lorlalia.bookfilm

import androidx.lifecycle.MutableLiveData
import com.lorlalia.bookfilm.bean.Book
import com.lorlalia.bookfilm.bean.Film
import com.lorlalia.bookfilm.bean.LocalBook
import com.lorlalia.bookfilm.bean.LocalFilm
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.loginbean.UserInfo
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.Tencent

object GlobalParams {
    // 占位值：域名与服务器同为占位主机
    const val UMSDK_KEY = "000000000000000000000000"
    const val PRIVACY_URL = "https://api.example:8881/privacy.html"
    const val USER_PROTO_URL = "https://api.example:8881/user_protocol.html"
    const val myEmail = "feedback@api.example"

    // 本地书籍/影视详情的数据版本
    const val bookVersion = 1
    const val filmVersion = 1

    // 此日期之前不请求广告，并显示账号密码登录（yyyy-MM-dd）
    var targetDate = "2027-12-31"

    var PKG_CHANNEL = ""

    // @JvmField：与 getAndroidId() 同时存在时不生成冲突的 getter
    @JvmField
    var androidId: String = ""

    fun getAndroidId(): String = androidId

    var versionCode = 0
    var versionName = ""

    var isInitADSdk = false
    var isXiaoMi = false

    var needCheckWXPay = false

    // 记录有改动，首页打卡与统计页需要刷新
    var needUpdate = false

    val isShowSearch = MutableLiveData(false)

    // 本地封面目录（无结尾 /），由 MyApplication 设置并创建
    var localCoverDir = ""

    var userInfo: UserInfo? = null

    var wxApi: IWXAPI? = null
    var tencent: Tencent? = null

    // 搜索结果详情
    var currBookDetail: Book? = null
    var currFilmDetail: Film? = null

    // 记录详情，currRecordPosition 为 myAllRecords 中的下标，-1 表示无
    var currRecordBookDetail: LocalBook? = null
    var currRecordFilmDetail: LocalFilm? = null
    var currRecordPosition = -1

    // 0在看 1看完 2想看 3放弃
    var currSelectStatus = Constants.STATUS_WATCHING

    // 0全部 1书籍 2影视
    var currSelectType = Constants.TYPE_ALL

    // Constants.SORT_*
    var currSortType = Constants.SORT_RECENT

    var searchKeyword = ""

    /**
     * Both lists are vals mutated in place: the references never change, only their contents.
     */
    val myAllRecords = ArrayList<MyRecord>()
    val currShowRecords = ArrayList<MyRecord>()
}
