package com.lorlalia.bookfilm

/**
 * Robolectric gives each test a new Application but keeps static state within a sandbox: the
 * database singleton (bound to the previous test's files) and GlobalParams. Tests call reset()
 * first.
 */
object TestApp {
    fun reset() {
        val field = AppDatabase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
        GlobalParams.apply {
            targetDate = "2027-12-31"
            androidId = ""
            isInitADSdk = false
            isXiaoMi = false
            needCheckWXPay = false
            needUpdate = false
            isShowSearch.value = false
            userInfo = null
            currBookDetail = null
            currFilmDetail = null
            currRecordBookDetail = null
            currRecordFilmDetail = null
            currRecordPosition = -1
            currSelectStatus = 0
            currSelectType = 0
            currSortType = 0
            searchKeyword = ""
            myAllRecords.clear()
            currShowRecords.clear()
        }
    }
}
