/*
 * Keeps an in-memory copy of every record and derives the displayed list from it. getAllRecord
 * replaces GlobalParams.myAllRecords with the DAO result. The status getters and
 * refreshCurrentList rebuild GlobalParams.currShowRecords from that cache, filtering by status,
 * the selected type and the search keyword, then sort it in place by GlobalParams.currSortType.
 * Only getAllRecord touches the database, so the others filter whatever the cache held when they
 * run.
 */
package com.lorlalia.bookfilm.utils

import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.bean.MyRecord

/**
 * 记录列表辅助类：
 * 全量数据缓存在 GlobalParams.myAllRecords，
 * 按状态、类型、搜索词筛选并排序后放入 GlobalParams.currShowRecords（只操作内存）
 */
object RecordDataHelper {

    /**
     * 从数据库加载全量数据到 GlobalParams.myAllRecords
     */
    suspend fun getAllRecord(dao: Dao) {
        // The query runs before the cache is cleared, so if it throws, the previous records stay
        // in place.
        val list = dao.getAllRecord()
        GlobalParams.myAllRecords.clear()
        GlobalParams.myAllRecords.addAll(list)
    }

    /**
     * Each getter returns Unit; its result is the new contents of GlobalParams.currShowRecords.
     */
    fun getAllWatchingList() = loadList(Constants.STATUS_WATCHING)
    fun getAllWantList() = loadList(Constants.STATUS_WANT)
    fun getAllFinishedList() = loadList(Constants.STATUS_FINISHED)
    fun getAllGiveUpList() = loadList(Constants.STATUS_GIVE_UP)

    fun refreshCurrentList() {
        // Rebuilds for the status already selected, so it can be called after the type, keyword or
        // sort order changes.
        loadList(GlobalParams.currSelectStatus)
    }

    /**
     * 核心筛选 + 排序逻辑（内存操作）
     */
    private fun loadList(targetStatus: Int) {
        GlobalParams.currShowRecords.clear()

        val searchKeyword = GlobalParams.searchKeyword
        // TYPE_ALL matches every type and an empty keyword matches every record. Otherwise a
        // case-insensitive match in title or secondTitle is enough.
        val filtered = GlobalParams.myAllRecords
            .filter { record ->
                record.status == targetStatus &&
                        (GlobalParams.currSelectType == Constants.TYPE_ALL || record.type == GlobalParams.currSelectType) &&
                        (
                                searchKeyword.isEmpty() ||
                                        record.title.contains(
                                            searchKeyword, ignoreCase = true
                                        ) || record.secondTitle.contains(
                                    searchKeyword, ignoreCase = true
                                )
                                )
            }

        GlobalParams.currShowRecords.addAll(filtered)
        sortRecords(GlobalParams.currShowRecords)
    }

    /**
     * 按当前排序方式对列表原地排序
     */
    private fun sortRecords(list: MutableList<MyRecord>) {
        // Every branch breaks ties by descending updateTime, except the default branch (any other
        // sort value), which sorts by updateTime and breaks ties by id, counting a null id as 0L.
        // Example under SORT_RATING: two equally rated records with updateTime 100 and 200 come
        // out as 200 then 100.
        when (GlobalParams.currSortType) {
            Constants.SORT_FINISH_TIME -> list.sortWith(
                compareByDescending<MyRecord> { it.finishDate }
                    .thenByDescending { it.updateTime }
            )

            Constants.SORT_RATING -> list.sortWith(
                compareByDescending<MyRecord> { it.rating }
                    .thenByDescending { it.updateTime }
            )

            // Titles use String natural order, which is case-sensitive, so "Zoo" sorts before
            // "apple".
            Constants.SORT_TITLE -> list.sortWith(
                compareBy<MyRecord> { it.title }
                    .thenByDescending { it.updateTime }
            )

            else -> list.sortWith(
                compareByDescending<MyRecord> { it.updateTime }
                    .thenByDescending { it.id ?: 0L }
            )
        }
    }
}
