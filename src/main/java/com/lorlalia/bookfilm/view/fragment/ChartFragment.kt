/*
 * Shows a statistics screen with four summary counters and five MPAndroidChart charts: book and
 * film status pies, grouped monthly finish bars, a star-rating distribution and monthly pages
 * read. initView gets the database DAO and asks ChartVM to load data. When the view model sets
 * initOver to true, the observer draws everything from the view model's precomputed fields. It
 * then resets the flag so the same signal is not handled twice. onResume reloads through the same
 * observer path only when GlobalParams.needUpdate is set.
 */
package com.lorlalia.bookfilm.view.fragment

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.lorlalia.bookfilm.AppDatabase
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.base.BaseFragment
import com.lorlalia.bookfilm.databinding.FragmentChartBinding
import com.lorlalia.bookfilm.view.viewmodel.ChartVM

class ChartFragment : BaseFragment<FragmentChartBinding, ChartVM>() {

	/**
	 * Assigned in initView and read again in onResume, so initView must run first; reading a
	 * lateinit before assignment throws UninitializedPropertyAccessException.
	 */
	private lateinit var dao: Dao
	/**
	 * Nullable because ResourcesCompat.getFont can return null; the pie entry label typeface is
	 * only set when a font was loaded.
	 */
	private var customFont: Typeface? = null

	// 整数格式化（避免 68.0 这种带小数点的显示）。
	private val intValueFormatter = object : ValueFormatter() {
		// toInt truncates toward zero, so 68.0 shows as "68" and 2.7 as "2"; the three bar charts
		// share this instance.
		override fun getFormattedValue(value: Float): String = value.toInt().toString()
	}

	override fun getLayoutResId(): Int = R.layout.fragment_chart
	override fun getViewModelClass(): Class<ChartVM> = ChartVM::class.java

	override fun initView() {
		customFont = ResourcesCompat.getFont(requireActivity(), R.font.bian)
		dao = AppDatabase.getDatabase(requireActivity()).dao()
		// Loading finishes asynchronously from the fragment's point of view; the charts are drawn
		// only when initOver fires in initObserve.
		viewModel.initData(dao)
	}

	override fun initListener() {
	}

	override fun initObserve() {
		super.initObserve()
		// Writing false after drawing means a recreated view, which gets the latest LiveData value
		// again, does not redraw from an old true. The observer's own run with false is ignored by
		// the if.
		viewModel.initOver.observe(viewLifecycleOwner) {
			if (it) {
				initChart()
				viewModel.initOver.value = false
			}
		}
	}

	// 把所有图表绑到现有布局里。
	fun initChart() {
		// Runs before the empty check, so the counters refresh even when there are no records to
		// chart.
		initSummary()
		if (GlobalParams.myAllRecords.isEmpty()) {
			// 空数据时把图表清掉。
			binding.bookStatusPieChart.clear()
			binding.filmStatusPieChart.clear()
			binding.monthlyFinishChart.clear()
			binding.ratingDistChart.clear()
			binding.monthlyPagesChart.clear()
			return
		}
		initBookPie()
		initFilmPie()
		initMonthlyFinishChart()
		initRatingDistChart()
		initMonthlyPagesChart()
	}

	/**
	 * 顶部四个总数：书完成、影视完成、打卡天数、总页数。
	 */
	private fun initSummary() {
		// The counts are Floats because they also feed PieEntry; toInt drops any fraction before
		// display.
		binding.statBookTv.text = viewModel.finishBook.toInt().toString()
		binding.statFilmTv.text = viewModel.finishFilm.toInt().toString()
		binding.statDaysTv.text = viewModel.totalCheckinDays.toString()
		binding.statPagesTv.text = viewModel.totalPages.toString()
	}

	private fun initBookPie() {
		val chart = binding.bookStatusPieChart
		chart.description.isEnabled = false
		customFont?.let { chart.setEntryLabelTypeface(it) }
		chart.isDrawHoleEnabled = false
		chart.setTransparentCircleColor(Color.WHITE)
		chart.setTransparentCircleAlpha(110)
		chart.setDrawCenterText(false)
		chart.isRotationEnabled = true
		chart.isHighlightPerTapEnabled = true
		chart.animateY(1000, Easing.EaseInOutQuad)
		chart.setEntryLabelColor(Color.WHITE)
		chart.setEntryLabelTextSize(12f)

		val entries = ArrayList<PieEntry>()
		// A slice is added only for a positive count, in the fixed order reading, want, finished,
		// dropped. An all-zero set of counts gives a pie with no entries.
		if (viewModel.watchingBook > 0) entries.add(PieEntry(viewModel.watchingBook, "在读", null))
		if (viewModel.wantBook > 0) entries.add(PieEntry(viewModel.wantBook, "想读", null))
		if (viewModel.finishBook > 0) entries.add(PieEntry(viewModel.finishBook, "已读", null))
		if (viewModel.giveUpBook > 0) entries.add(PieEntry(viewModel.giveUpBook, "弃读", null))

		val dataSet = PieDataSet(entries, "")
		chart.legend.isEnabled = false
		dataSet.setDrawIcons(false)
		dataSet.sliceSpace = 3f
		dataSet.iconsOffset = MPPointF(0f, 40f)
		dataSet.selectionShift = 5f
		// Example: counts 2, 0, 5, 0 give entries 在读 and 已读. The filter below then keeps orange
		// and green, so colours and entries line up index by index.
		val colors = ArrayList<Int>()
		// 书本颜色：
		colors.add(Color.parseColor("#f97316")) // 在读
		colors.add(Color.parseColor("#2563eb")) // 想读
		colors.add(Color.parseColor("#16a34a")) // 已读
		colors.add(Color.parseColor("#9ca3af")) // 弃读
		// Only the colours of the slices drawn, so each slice keeps its own status's colour.
		dataSet.colors = colors.filterIndexed { i, _ -> listOf(viewModel.watchingBook, viewModel.wantBook, viewModel.finishBook, viewModel.giveUpBook)[i] > 0 }

		val data = PieData(dataSet)
		data.setValueFormatter(object : ValueFormatter() {
			override fun getFormattedValue(value: Float): String = value.toInt().toString()
		})
		data.setValueTextSize(11f)
		data.setValueTextColor(Color.WHITE)
		data.setValueTypeface(customFont)
		chart.data = data
		// Clears any slice selection left over from the previous data.
		chart.highlightValues(null)
		chart.invalidate()
	}

	private fun initFilmPie() {
		val chart = binding.filmStatusPieChart
		chart.description.isEnabled = false
		customFont?.let { chart.setEntryLabelTypeface(it) }
		chart.isDrawHoleEnabled = false
		chart.setTransparentCircleColor(Color.WHITE)
		chart.setTransparentCircleAlpha(110)
		chart.setDrawCenterText(false)
		chart.isRotationEnabled = true
		chart.isHighlightPerTapEnabled = true
		chart.animateY(1000, Easing.EaseInOutQuad)
		chart.setEntryLabelColor(Color.WHITE)
		chart.setEntryLabelTextSize(12f)

		val entries = ArrayList<PieEntry>()
		// Same slice rules as the book pie, with the film counts in the same order.
		if (viewModel.watchingFilm > 0) entries.add(PieEntry(viewModel.watchingFilm, "在看", null))
		if (viewModel.wantFilm > 0) entries.add(PieEntry(viewModel.wantFilm, "想看", null))
		if (viewModel.finishFilm > 0) entries.add(PieEntry(viewModel.finishFilm, "已看", null))
		if (viewModel.giveUpFilm > 0) entries.add(PieEntry(viewModel.giveUpFilm, "弃看", null))

		val dataSet = PieDataSet(entries, "")
		chart.legend.isEnabled = false
		dataSet.setDrawIcons(false)
		dataSet.sliceSpace = 3f
		dataSet.iconsOffset = MPPointF(0f, 40f)
		dataSet.selectionShift = 5f
		val colors = ArrayList<Int>()
		// 影视颜色：
		colors.add(Color.parseColor("#f97316")) // 在看
		colors.add(Color.parseColor("#2563eb")) // 想看
		colors.add(Color.parseColor("#16a34a")) // 已看
		colors.add(Color.parseColor("#9ca3af")) // 弃看
		// The filter uses the same four film counts in the same order as the entries above. For
		// example, counts 0, 3, 0, 1 keep blue and grey.
		dataSet.colors = colors.filterIndexed { i, _ -> listOf(viewModel.watchingFilm, viewModel.wantFilm, viewModel.finishFilm, viewModel.giveUpFilm)[i] > 0 }

		val data = PieData(dataSet)
		data.setValueFormatter(object : ValueFormatter() {
			override fun getFormattedValue(value: Float): String = value.toInt().toString()
		})
		data.setValueTextSize(14f)
		data.setValueTextColor(Color.WHITE)
		data.setValueTypeface(customFont)
		chart.data = data
		chart.highlightValues(null)
		chart.invalidate()
	}

	private fun initMonthlyFinishChart() {
		// 同月并排：书和影视各一组。
		val bookEntries = ArrayList<BarEntry>()
		val filmEntries = ArrayList<BarEntry>()
		// Loops over the book list and indexes the film list with the same index, so
		// monthlyFilmFinish must be at least as long.
		for (index in viewModel.monthlyBookFinish.indices) {
			bookEntries.add(BarEntry(index.toFloat(), viewModel.monthlyBookFinish[index]))
			filmEntries.add(BarEntry(index.toFloat(), viewModel.monthlyFilmFinish[index]))
		}
		val bookSet = BarDataSet(bookEntries, "书籍").apply {
			color = Color.parseColor("#f97316")
			setDrawValues(true)
			valueTextSize = 9f
			valueTextColor = Color.parseColor("#1b1410")
			valueFormatter = intValueFormatter
		}
		val filmSet = BarDataSet(filmEntries, "影视").apply {
			color = Color.parseColor("#2563eb")
			setDrawValues(true)
			valueTextSize = 9f
			valueTextColor = Color.parseColor("#1b1410")
			valueFormatter = intValueFormatter
		}

		// This 0.4 bar width must match the 0.4 used in the axisMaximum formula and the spacing
		// given to groupBars.
		val data = BarData(bookSet, filmSet).apply { barWidth = 0.4f }

		val chart = binding.monthlyFinishChart
		chart.description.isEnabled = false
		chart.setNoDataText("暂无数据")
		chart.legend.isEnabled = true
		chart.legend.form = Legend.LegendForm.CIRCLE
		chart.legend.textSize = 11f
		chart.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
		chart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
		val xAxis = chart.xAxis
		xAxis.position = XAxis.XAxisPosition.BOTTOM
		// Centred labels put each month name under the middle of its two-bar group rather than at
		// the group's left edge.
		xAxis.setCenterAxisLabels(true)
		xAxis.setDrawGridLines(false)
		xAxis.granularity = 0.5f
		xAxis.isGranularityEnabled = true
		xAxis.textSize = 10f
		xAxis.valueFormatter = IndexAxisValueFormatter(viewModel.monthLabels)
		// Example: with 6 month labels each group is (0.4 + 0.05) * 2 + 0.12 = 1.02 wide, so the
		// axis runs from 0 to 6.12.
		xAxis.axisMinimum = 0f
		// 组宽 = (barWidth + barSpace) * 2 + groupSpace，axisMaximum = 组数 * 组宽
		xAxis.axisMaximum = viewModel.monthLabels.size *
				((0.4f + 0.05f) * 2 + 0.12f)
		val leftAxis = chart.axisLeft
		leftAxis.axisMinimum = 0f
		leftAxis.granularity = 1f
		leftAxis.isGranularityEnabled = true
		leftAxis.textSize = 10f
		chart.axisRight.isEnabled = false
		// groupBars rearranges the chart's current data, so the data has to be assigned before it
		// is called.
		chart.data = data
		// 分组：起始 0，组间距 0.12，柱间距 0.05
		chart.groupBars(0f, 0.12f, 0.05f)
		chart.animateY(800, Easing.EaseInOutQuad)
		chart.invalidate()
	}

	private fun initRatingDistChart() {
		// The labels and the fixed axis range assume five buckets, index 0 for one star through
		// index 4 for five stars.
		val labels = listOf("1星", "2星", "3星", "4星", "5星")
		val entries = ArrayList<BarEntry>()
		for (index in viewModel.ratingBuckets.indices) {
			entries.add(BarEntry(index.toFloat(), viewModel.ratingBuckets[index]))
		}
		val dataSet = BarDataSet(entries, "").apply {
			color = Color.parseColor("#16a34a")
			setDrawValues(true)
			valueTextSize = 11f
			valueTextColor = Color.parseColor("#1b1410")
			valueFormatter = intValueFormatter
		}

		val chart = binding.ratingDistChart
		chart.description.isEnabled = false
		chart.setNoDataText("暂无评分")
		chart.legend.isEnabled = false
		val xAxis = chart.xAxis
		xAxis.position = XAxis.XAxisPosition.BOTTOM
		xAxis.setDrawGridLines(false)
		xAxis.granularity = 1f
		xAxis.isGranularityEnabled = true
		xAxis.textSize = 11f
		xAxis.valueFormatter = IndexAxisValueFormatter(labels)
		// A half-slot margin on each side keeps the bars at x = 0 and x = 4 fully inside the plot.
		xAxis.axisMinimum = -0.5f
		xAxis.axisMaximum = 4.5f
		val leftAxis = chart.axisLeft
		leftAxis.axisMinimum = 0f
		leftAxis.granularity = 1f
		leftAxis.isGranularityEnabled = true
		leftAxis.textSize = 10f
		chart.axisRight.isEnabled = false
		chart.data = BarData(dataSet)
		chart.animateY(800, Easing.EaseInOutQuad)
		chart.invalidate()
	}

	private fun initMonthlyPagesChart() {
		val entries = ArrayList<BarEntry>()
		// One bar per month at x = index, named by monthLabels at the same index, so the two lists
		// should have equal length.
		for (index in viewModel.monthlyPages.indices) {
			entries.add(BarEntry(index.toFloat(), viewModel.monthlyPages[index]))
		}
		val dataSet = BarDataSet(entries, "").apply {
			color = Color.parseColor("#f97316")
			setDrawValues(true)
			valueTextSize = 10f
			valueTextColor = Color.parseColor("#1b1410")
			valueFormatter = intValueFormatter
		}

		val chart = binding.monthlyPagesChart
		chart.description.isEnabled = false
		chart.setNoDataText("暂无数据，打卡后这里会展示阅读量")
		chart.legend.isEnabled = false
		val xAxis = chart.xAxis
		xAxis.position = XAxis.XAxisPosition.BOTTOM
		xAxis.setDrawGridLines(false)
		xAxis.granularity = 1f
		xAxis.isGranularityEnabled = true
		xAxis.textSize = 10f
		// No axis minimum or maximum is set on this x axis, so the library fits the range to the
		// entries.
		xAxis.valueFormatter = IndexAxisValueFormatter(viewModel.monthLabels)
		val leftAxis = chart.axisLeft
		// Only the minimum is fixed here, with no granularity, so the page axis may show
		// non-integer steps for small counts.
		leftAxis.axisMinimum = 0f
		leftAxis.textSize = 10f
		chart.axisRight.isEnabled = false
		chart.data = BarData(dataSet)
		chart.animateY(800, Easing.EaseInOutQuad)
		chart.invalidate()
	}

	// 只在需要更新时才重新加载数据。
	override fun onResume() {
		super.onResume()
		// A reload leads to a redraw through the initOver observer in initObserve. This method
		// does not change needUpdate.
		if (GlobalParams.needUpdate) {
			viewModel.initData(dao)
		}
	}
}
