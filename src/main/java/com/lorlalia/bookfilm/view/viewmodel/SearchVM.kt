/*
 * Runs book or film searches for keyWord and puts the results in plain lists, signalling
 * completion through searchStatus and progress through searchLoading. Each search clears its list
 * first. An empty keyWord posts searchStatus true with an empty list and never touches
 * searchLoading. Book searches send an encrypted SearchBean and decode each returned item. Film
 * searches send the keyword AES-encrypted and drop results whose title or overview contains any
 * listed term.
 */
package com.lorlalia.bookfilm.view.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.lorlalia.bookfilm.base.BaseViewModel
import com.lorlalia.bookfilm.bean.Book
import com.lorlalia.bookfilm.bean.Film
import com.lorlalia.bookfilm.bean.FilmResponse
import com.lorlalia.bookfilm.bean.SearchBean
import com.lorlalia.bookfilm.network.BaseData
import com.lorlalia.bookfilm.network.RetrofitClient
import com.lorlalia.bookfilm.utils.Utils

import unnamed.AesEncryptUtil

class SearchVM : BaseViewModel() {


    /**
     * These lists are not LiveData and are changed inside the coroutine, so readers should wait
     * for searchStatus before reading them.
     */
    val bookSearchResult = ArrayList<Book>()
    val filmSearchResult = ArrayList<Film>()
    val searchStatus=MutableLiveData<Boolean>()
    var isSearchBook = MutableLiveData(true)
    val searchLoading=MutableLiveData<Boolean>()

    var keyWord: String = ""


    fun searchBook() {
        launch {
            bookSearchResult.clear()
            if (keyWord.isEmpty()) {
                searchStatus.postValue(true)
                return@launch
            }
            searchLoading.postValue(true)
            // An unreachable server ends the search with no results.
            val baseData = try {
                RetrofitClient.reqApi.searchBook(
                    Utils.toSecretParam(
                        SearchBean(keyWord)
                    )
                ).await()
            } catch (e: Exception) {
                // A failed request becomes BaseData with code 0 and an empty list, so the loop
                // adds nothing and the normal completion posts still run.
                BaseData(0, "$e", emptyList())
            }
            baseData.data?.forEach {
                val book = Utils.decodeSecretParam(it, Book::class.java)
                // Items that fail to decode are dropped without notice.
                if (book != null) bookSearchResult.add(book)
            }
            // Posted even when nothing was found or the request failed; there is no separate error
            // signal.
            searchStatus.postValue(true)
            searchLoading.postValue(false)
        }
    }

    fun searchFilm() {
        launch {
            filmSearchResult.clear()
            if (keyWord.isEmpty()) {
                searchStatus.postValue(true)
                return@launch
            }
            searchLoading.postValue(true)
            val encrypt = AesEncryptUtil.encryptSimple(
                keyWord, "your-aes-key-32bytes"
            )
            val filmResponse = try {
                RetrofitClient.reqApi.searchFilm(encrypt).await()
            } catch (e: Exception) {
                // Null results skip the filtering below, so the list stays empty.
                FilmResponse(null)
            }
            val results = filmResponse.results
            if (results != null) {
                Log.e("lgh", "结果:$results")
                val res = ArrayList<Film>()
                results.forEach {
                    val title = it.title
                    if (title.contains("色情") || title.contains("色情") || title.contains("A片") || title.contains(
                            "玉蒲"
                        )
                    ) {
                        // return@forEach moves on to the next result rather than leaving the
                        // coroutine.
                        return@forEach
                    }
                    // A null overview makes each check compare null with true, which is false, so
                    // films without an overview are kept.
                    if (it.overview?.contains("三级") == true || it.overview?.contains(
                            "色情"
                        ) == true || it.overview?.contains("伦理") == true
                    ) {
                        return@forEach
                    }
                    res.add(it)
                }
                filmSearchResult.addAll(res)
            }
            searchStatus.postValue(true)
            searchLoading.postValue(false)
        }
    }

}
