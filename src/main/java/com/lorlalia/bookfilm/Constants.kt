/*
 * Groups the integer codes that tell books from films and that mark reading status, membership
 * state, tip kind and sort order. It also holds placeholder image resources and a table from
 * language codes to Chinese display names.
 */
package com.lorlalia.bookfilm

object Constants {
    /**
     * The book and film codes differ, and TYPE_ALL takes the remaining value 0, so all three can
     * be told apart in one integer.
     */
    const val TYPE_ALL = 0
    const val TYPE_BOOK = 1
    const val TYPE_FILM = 2

    /**
     * Holds eight drawable ids, so any index into it must lie in 0..7; for example, index 3 gives
     * default4.
     */
    val defaultImgIdList = arrayListOf(R.drawable.default1, R.drawable.default2, R.drawable.default3, R.drawable.default4,
        R.drawable.default5, R.drawable.default6, R.drawable.default7, R.drawable.default8)

    const val STATUS_WATCHING = 0
    const val STATUS_FINISHED = 1
    const val STATUS_WANT = 2
    const val STATUS_GIVE_UP = 3

    const val MEMBER_STATUS_ORDINARY = 0
    const val MEMBER_STATUS_SENIOR = 1
    const val MEMBER_STATUS_EXPIRED = 2

    const val TIP_TYPE_LOADING=0
    const val TIP_TYPE_ERROR=1
    const val TIP_TYPE_NO_ICON=2

    /**
     * The sort modes are consecutive values 0..3, so each one can serve as a position in a
     * four-entry list of choices; for example, SORT_RATING is position 2.
     */
    const val SORT_RECENT = 0
    const val SORT_FINISH_TIME = 1
    const val SORT_RATING = 2
    const val SORT_TITLE = 3

    /**
     * Most keys are two-letter codes, but the last rows add three-letter ones such as ady and tab.
     * A lookup with a code that is not listed, or in a different case such as EN, gets null from
     * the map.
     */
    val languageMap = mapOf(
        "zh" to "中文", "en" to "英语", "es" to "西班牙语", "ar" to "阿拉伯语",
        "hi" to "印地语", "pt" to "葡萄牙语", "ru" to "俄语", "ja" to "日语",
        "de" to "德语", "fr" to "法语", "ko" to "韩语", "it" to "意大利语",
        "nl" to "荷兰语", "sv" to "瑞典语", "no" to "挪威语", "da" to "丹麦语",
        "fi" to "芬兰语", "pl" to "波兰语", "cs" to "捷克语", "hu" to "匈牙利语",
        "tr" to "土耳其语", "el" to "希腊语", "he" to "希伯来语", "th" to "泰语",
        "vi" to "越南语", "id" to "印尼语", "ms" to "马来语", "tl" to "他加禄语",
        "fa" to "波斯语", "ur" to "乌尔都语", "sw" to "斯瓦希里语", "ta" to "泰米尔语",
        "te" to "泰卢固语", "bn" to "孟加拉语", "gu" to "古吉拉特语", "mr" to "马拉地语",
        "pa" to "旁遮普语", "ml" to "马拉雅拉姆语", "kn" to "卡纳达语", "or" to "奥里亚语",
        "as" to "阿萨姆语", "ne" to "尼泊尔语", "si" to "僧伽罗语", "km" to "高棉语",
        "lo" to "老挝语", "my" to "缅甸语", "am" to "阿姆哈拉语", "ha" to "豪萨语",
        "yo" to "约鲁巴语", "ig" to "伊博语", "zu" to "祖鲁语", "xh" to "科萨语",
        "st" to "塞索托语", "tn" to "茨瓦纳语", "sn" to "修纳语", "ny" to "齐切瓦语",
        "rw" to "卢旺达语", "lg" to "卢干达语", "so" to "索马里语", "om" to "奥罗莫语",
        "ti" to "提格雷尼亚语", "ee" to "埃维语", "ff" to "富拉语", "wo" to "沃洛夫语",
        "bm" to "班巴拉语", "mg" to "马达加斯加语", "mt" to "马耳他语", "is" to "冰岛语",
        "ga" to "爱尔兰语", "gd" to "苏格兰盖尔语", "cy" to "威尔士语", "br" to "布列塔尼语",
        "eu" to "巴斯克语", "ca" to "加泰罗尼亚语", "gl" to "加利西亚语", "oc" to "奥克语",
        "sq" to "阿尔巴尼亚语", "mk" to "马其顿语", "bs" to "波斯尼亚语", "hr" to "克罗地亚语",
        "sr" to "塞尔维亚语", "sl" to "斯洛文尼亚语", "sk" to "斯洛伐克语", "lv" to "拉脱维亚语",
        "lt" to "立陶宛语", "et" to "爱沙尼亚语", "kk" to "哈萨克语", "ky" to "吉尔吉斯语",
        "uz" to "乌兹别克语", "tk" to "土库曼语", "mn" to "蒙古语", "tg" to "塔吉克语",
        "az" to "阿塞拜疆语", "hy" to "亚美尼亚语", "ka" to "格鲁吉亚语", "ab" to "阿布哈兹语",
        "ba" to "巴什基尔语", "ce" to "车臣语", "cv" to "楚瓦什语", "os" to "奥塞梯语",
        "ady" to "阿迪格语", "kbd" to "卡巴尔达语", "inh" to "印古什语", "ava" to "阿瓦尔语",
        "dar" to "达尔金语", "lak" to "拉克语", "lez" to "列兹金语", "tab" to "塔巴萨兰语"
    )
}
