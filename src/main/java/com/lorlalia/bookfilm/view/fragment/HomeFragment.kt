/*
 * Shows book and film records in a staggered grid, filtered by a type tab, a status radio group, a
 * search keyword and a sort choice. Each control writes its choice into GlobalParams, has
 * RecordDataHelper or the view model rebuild GlobalParams.currShowRecords, then calls
 * notifyDataSetChanged and updates the empty-view flag. The floating button opens a popup menu for
 * search or manual entry while search is shown, and otherwise goes straight to the input screen.
 * Item clicks go to the view model, whose jumpRecordInfo event opens a detail screen once the
 * matching detail record is set. recordAdapter and dao are lateinit and set in initView, so
 * callbacks that reach them earlier would throw.
 */
package com.lorlalia.bookfilm.view.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.PopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.lorlalia.bookfilm.AppDatabase
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.adapter.HorizontalSpacingDecoration
import com.lorlalia.bookfilm.adapter.MyRecordListAdapter
import com.lorlalia.bookfilm.base.BaseFragment
import com.lorlalia.bookfilm.callback.OnItemCallback
import com.lorlalia.bookfilm.databinding.FragmentHomeBinding
import com.lorlalia.bookfilm.utils.RecordDataHelper
import com.lorlalia.bookfilm.utils.SpUtil
import com.lorlalia.bookfilm.view.activity.BookRecordInfoActivity
import com.lorlalia.bookfilm.view.activity.FilmRecordInfoActivity
import com.lorlalia.bookfilm.view.activity.InputInfoActivity
import com.lorlalia.bookfilm.view.activity.SearchActivity
import com.lorlalia.bookfilm.view.viewmodel.HomeVM

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeVM>(), OnItemCallback {
    /**
     * Whether the FAB popup is open; toggled by toggleFabMenu and forced back to false by the
     * popup's dismiss listener.
     */
    private var isExpanded: Boolean = false

    private lateinit var dao: Dao
    lateinit var recordAdapter: MyRecordListAdapter
    /**
     * Assigned only in showMenu, so hideMenu relies on showMenu having run first.
     */
    lateinit var popupWindow: PopupWindow
    lateinit var toManuBtn: View
    lateinit var toSearchBtn: View
    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    override fun getViewModelClass(): Class<HomeVM> {
        return HomeVM::class.java
    }

    override fun initView() {
        binding.vm = viewModel
        binding.lifecycleOwner = this
        // Read from resources, so the column count can differ per device configuration.
        val columns = resources.getInteger(R.integer.grid_columns)
        binding.recordList.layoutManager = StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL)
        // 30dp becomes pixels here; at density 2.0 the spacing is 60 px.
        binding.recordList.addItemDecoration(HorizontalSpacingDecoration(dpToPx(30)))
        // Built on GlobalParams.currShowRecords; every later filter change rebuilds that global
        // and calls notifyDataSetChanged instead of passing a new list.
        recordAdapter = MyRecordListAdapter(GlobalParams.currShowRecords, this)
        binding.recordList.adapter = recordAdapter

        // 初始化数据库和加载数据
        dao = AppDatabase.getDatabase(requireActivity()).dao()
        // Completion is signalled through initDataOver, which the observer in initObserve handles.
        viewModel.initData(dao)

        // 初始化排序类型
        GlobalParams.currSortType = SpUtil.getSortType(requireContext())
        updateSortBtnText()

    }

    private fun toggleFabMenu() {
        isExpanded = !isExpanded
        binding.fab.animate()
            .rotation(if (isExpanded) 45f + 90f else 0f)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        if (isExpanded) {
            showMenu()
        } else {
            hideMenu()
        }
    }

    override fun initObserve() {
        super.initObserve()
        // The search icon appears only while isShowSearch is true.
        GlobalParams.isShowSearch.observe(viewLifecycleOwner) {
            binding.searchIconView.visibility = if(it) View.VISIBLE else View.GONE
        }
        viewModel.initDataOver.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.emptyViewVisible.value = GlobalParams.currShowRecords.isEmpty()
                // Reset to false so this block runs once per load; otherwise a re-observed
                // LiveData would replay true and redraw again.
                viewModel.initDataOver.value = false
                recordAdapter.notifyDataSetChanged()
            }
        }
        viewModel.jumpRecordInfo.observe(viewLifecycleOwner){
            when(it){
                Constants.TYPE_BOOK->{
                    // No screen opens until the view model has filled the matching detail record.
                    if (GlobalParams.currRecordBookDetail == null){
                        return@observe
                    }
                    BookRecordInfoActivity.jump(requireActivity())
                }
                Constants.TYPE_FILM->{
                    if (GlobalParams.currRecordFilmDetail == null){
                        return@observe
                    }
                    FilmRecordInfoActivity.jump(requireActivity())

                }
            }
        }

    }

    private fun showMenu() {
        val layoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val menuView = layoutInflater.inflate(R.layout.layout_fab_menu, null)

        // The last argument makes the popup focusable, so a touch outside dismisses it and runs
        // the dismiss listener.
        popupWindow = PopupWindow(
            menuView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // 先测量视图
            contentView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            animationStyle = R.style.PopupAnimation
        }


        // 获取FAB在屏幕中的位置
        val fabLocation = IntArray(2)
        binding.fab.getLocationOnScreen(fabLocation)

        // 设置PopupWindow的位置，显示在悬浮按钮上方
        popupWindow.showAtLocation(
            binding.fab,
            Gravity.NO_GRAVITY,
            binding.root.width - dpToPx(30) - popupWindow.contentView.measuredWidth,
            fabLocation[1] - popupWindow.contentView.measuredHeight - binding.fab.width / 2 - 30
        )

        toManuBtn = menuView.findViewById(R.id.to_manu_btn)
        toSearchBtn = menuView.findViewById(R.id.to_search_btn)
        // 根据需要为菜单项设置点击事件
        toSearchBtn.setOnClickListener {
            toggleFabMenu()
            SearchActivity.jump(requireActivity())
        }
        toManuBtn.setOnClickListener {
            toggleFabMenu()
            InputInfoActivity.jump(requireActivity())
        }
        // Also runs on an outside touch, which bypasses toggleFabMenu; resetting isExpanded keeps
        // the next FAB click opening the menu.
        popupWindow.setOnDismissListener{
            // 关闭菜单时恢复FAB状态
            binding.fab.animate()
                .rotation(0f)
                .setDuration(300)
                .start()
            isExpanded = false
        }
    }

    fun hideMenu() {
        // 恢复FAB状态
        binding.fab.animate()
            .rotation(0f)
            .setDuration(300)
            .start()

        // 关闭PopupWindow
        popupWindow.dismiss()
    }

    override fun initListener() {
        binding.fab.setOnClickListener {
            // A null value compares unequal to true, so the FAB then opens the input screen
            // directly.
            if (GlobalParams.isShowSearch.value == true) {
                toggleFabMenu()
            } else {
                InputInfoActivity.jump(requireActivity())
            }
        }
        
        binding.searchIconView.setOnClickListener {
            SearchActivity.jump(requireActivity())
        }
        
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any other position leaves currSelectType unchanged but still refreshes the list.
                when (tab?.position) {
                    0 -> GlobalParams.currSelectType = Constants.TYPE_ALL
                    1 -> GlobalParams.currSelectType = Constants.TYPE_BOOK
                    2 -> GlobalParams.currSelectType = Constants.TYPE_FILM
                }
                // The tab path rebuilds through viewModel.getList, while the status, search and
                // sort paths use RecordDataHelper.refreshCurrentList.
                viewModel.getList()
                recordAdapter.notifyDataSetChanged()
                viewModel.emptyViewVisible.value = GlobalParams.currShowRecords.isEmpty()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.statusGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // The status codes do not follow the button order.
                R.id.radio_watching -> GlobalParams.currSelectStatus = Constants.STATUS_WATCHING
                R.id.radio_want -> GlobalParams.currSelectStatus = Constants.STATUS_WANT
                R.id.radio_finish -> GlobalParams.currSelectStatus = Constants.STATUS_FINISHED
                R.id.radio_give_up -> GlobalParams.currSelectStatus = Constants.STATUS_GIVE_UP
            }
            // Only the status changes here; the list is rebuilt with the current type, keyword and
            // sort.
            RecordDataHelper.refreshCurrentList()
            recordAdapter.notifyDataSetChanged()
            viewModel.emptyViewVisible.value = GlobalParams.currShowRecords.isEmpty()
        }

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Surrounding spaces are dropped and a null Editable becomes an empty keyword,
                // which hides the clear button.
                val keyword = s?.toString()?.trim() ?: ""
                GlobalParams.searchKeyword = keyword
                binding.searchClearBtn.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
                RecordDataHelper.refreshCurrentList()
                recordAdapter.notifyDataSetChanged()
                viewModel.emptyViewVisible.value = GlobalParams.currShowRecords.isEmpty()
            }
        })

        binding.searchClearBtn.setOnClickListener {
            // Setting empty text fires afterTextChanged, which clears the keyword and refreshes
            // the list.
            binding.searchEdit.setText("")
        }

        // 点击排序按钮弹出排序菜单
        binding.sortBtn.setOnClickListener {
            showSortMenu()
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is redrawn from GlobalParams every time the fragment resumes. Today's check-in
        // is reloaded only when needUpdate is set.
        recordAdapter.notifyDataSetChanged()
        viewModel.emptyViewVisible.value = GlobalParams.currShowRecords.isEmpty()
        // Needed because today's check-in, unlike the list, is not reloaded on every resume.
        if (GlobalParams.needUpdate) {
            viewModel.loadTodayCheckin(dao)
        }
    }

    // dp转px工具方法
    private fun dpToPx(dp: Int): Int {
        // The product is truncated, so 1.5 dp at density 3 gives 4 px, not 4.5.
        return (dp * resources.displayMetrics.density).toInt()
    }

    // 更新排序按钮文本
    private fun updateSortBtnText() {
        // Any other value, including SORT_RECENT, shows the "latest" label.
        val sortText = when (GlobalParams.currSortType) {
            Constants.SORT_FINISH_TIME -> "完成"
            Constants.SORT_RATING -> "评分"
            Constants.SORT_TITLE -> "标题"
            else -> "最新"
        }
        binding.sortBtn.text = sortText
    }

    private fun showSortMenu() {
        val popupMenu = PopupMenu(requireContext(), binding.sortBtn)
        // Item ids are stored directly as currSortType, and they match the labels chosen in
        // updateSortBtnText.
        popupMenu.menu.add(0, Constants.SORT_RECENT, 0, "最近更新")
        popupMenu.menu.add(0, Constants.SORT_FINISH_TIME, 1, "完成时间")
        popupMenu.menu.add(0, Constants.SORT_RATING, 2, "评分最高")
        popupMenu.menu.add(0, Constants.SORT_TITLE, 3, "标题")

        popupMenu.setOnMenuItemClickListener { item ->
            if (GlobalParams.currSortType != item.itemId) {
                GlobalParams.currSortType = item.itemId
                // Persisted so that initView restores the same sort on the next launch.
                SpUtil.saveSortType(requireContext(), item.itemId)
                updateSortBtnText()
                RecordDataHelper.refreshCurrentList()
                recordAdapter.notifyDataSetChanged()
            }
            // Returning true marks the click as handled.
            true
        }

        popupMenu.show()
    }

    override fun onItemClick(isBook: Boolean, position: Int) {
        // position indexes the current filtered list; the record's own type chooses the route, and
        // any type besides book or film does nothing.
        val item = GlobalParams.currShowRecords[position]
        when (item.type) {
            Constants.TYPE_BOOK -> viewModel.onBookRecordClick(dao, position)
            Constants.TYPE_FILM -> viewModel.onFilmRecordClick(dao, position)
        }
    }
}
