/*
 * Searches books or films by keyword and shows the results in one of two lists, chosen by a radio
 * group that also sets SearchVM.isSearchBook. A search runs when the keyboard's search action
 * fires or when the type changes while there is text. SearchVM reports a finished search by
 * setting searchStatus to true. The observer then refreshes the adapter for the current type,
 * scrolls to the top, toggles the empty view and resets the flag. Item taps store the chosen entry
 * in GlobalParams before opening the matching detail screen, which reads it from there.
 */
package com.lorlalia.bookfilm.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.adapter.FilmSearchListAdapter
import com.lorlalia.bookfilm.adapter.SearchListAdapter
import com.lorlalia.bookfilm.base.BaseVMActivity
import com.lorlalia.bookfilm.callback.OnItemCallback
import com.lorlalia.bookfilm.databinding.ActivitySearchBinding
import com.lorlalia.bookfilm.view.viewmodel.SearchVM
import androidx.recyclerview.widget.LinearLayoutManager

class SearchActivity : BaseVMActivity<ActivitySearchBinding, SearchVM>(), OnItemCallback {
    lateinit var bookAdapter: SearchListAdapter
    lateinit var filmAdapter: FilmSearchListAdapter

    override fun setBinding(): ActivitySearchBinding =
        ActivitySearchBinding.inflate(layoutInflater)

    override fun initView() {
        // Data binding gets the view model and this lifecycle owner so that layout expressions can
        // observe SearchVM's LiveData.
        binding.setVm(viewModel)
        binding.setLifecycleOwner(this)

        // The adapters are built on the view model's result lists and are told to redraw only when
        // searchStatus turns true.
        bookAdapter = SearchListAdapter(viewModel.bookSearchResult, this)
        binding.bookSearchResultList.layoutManager = LinearLayoutManager(this)
        binding.bookSearchResultList.adapter = bookAdapter

        filmAdapter = FilmSearchListAdapter(viewModel.filmSearchResult, this)
        binding.filmSearchResultList.layoutManager = LinearLayoutManager(this)
        binding.filmSearchResultList.adapter = filmAdapter
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.searchStatus.observe(this) {
            if (it) {
                // The list that gets refreshed follows isSearchBook at the time the result
                // arrives, so a type switch during a search refreshes the newly selected list.
                if (viewModel.isSearchBook.value == true) {
                    bookAdapter.notifyDataSetChanged()
                    binding.bookSearchResultList.scrollToPosition(0)
                    binding.emptyView.visibility = if (viewModel.bookSearchResult.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    filmAdapter.notifyDataSetChanged()
                    binding.filmSearchResultList.scrollToPosition(0)
                    binding.emptyView.visibility = if (viewModel.filmSearchResult.isEmpty()) View.VISIBLE else View.GONE
                }
                // searchStatus is reset to false so the flag can signal the next search; the
                // observer fires again for false but takes no action.
                viewModel.searchStatus.value = false
            }
        }
    }

    override fun initListener() {
        binding.cancelBtn.setOnClickListener {
            finish()
        }

        binding.manuInputBtn.setOnClickListener {
            // Manual entry replaces this screen rather than stacking on top of it.
            InputInfoActivity.jump(this)
            finish()
        }

        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                true
            } else {
                // Returning false for other IME actions lets the system handle them.
                false
            }
        }

        binding.typeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radio_book) {
                viewModel.isSearchBook.value = true
                binding.bookSearchResultList.visibility = View.VISIBLE
                binding.filmSearchResultList.visibility = View.GONE
            } else if (checkedId == R.id.radio_film) {
                viewModel.isSearchBook.value = false
                binding.bookSearchResultList.visibility = View.GONE
                binding.filmSearchResultList.visibility = View.VISIBLE
            }

            // Switching the type re-runs the search with the current keyword, but only when the
            // field is not empty.
            val text = binding.editText.text
            if (text.isNotEmpty()) doSearch()
        }
    }

    private fun doSearch() {
        // keyWord has to be set before searchBook or searchFilm is called, since both are called
        // without arguments.
        viewModel.keyWord = binding.editText.text.toString()
        if (viewModel.isSearchBook.value == true) {
            viewModel.searchBook()
        } else {
            viewModel.searchFilm()
        }
    }

    override fun onItemClick(isBook: Boolean, position: Int) {
        if (isBook) {
            // position indexes straight into the list of the tapped type, so it has to match the
            // last refreshed contents of that list.
            GlobalParams.currBookDetail = viewModel.bookSearchResult[position]
            BookDetailActivity.jump(this)
        } else {
            GlobalParams.currFilmDetail = viewModel.filmSearchResult[position]
            FilmDetailActivity.jump(this)
        }
    }

    companion object {
        fun jump(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<SearchVM> {
        return SearchVM::class.java
    }
}
