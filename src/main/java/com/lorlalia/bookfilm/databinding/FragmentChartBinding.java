/*
 * Abstract binding for fragment_chart, a layout with no variables. It only exposes ten views as
 * final non-null fields: two PieCharts and three BarCharts from MPAndroidChart, four stat
 * TextViews and the summary CardView. Every static inflate and bind overload targets
 * R.layout.fragment_chart. Those without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated forms that take one.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorlalia.bookfilm.R;

public abstract class FragmentChartBinding extends ViewDataBinding {
  @NonNull
  public final PieChart bookStatusPieChart;

  @NonNull
  public final PieChart filmStatusPieChart;

  @NonNull
  public final BarChart monthlyFinishChart;

  @NonNull
  public final BarChart monthlyPagesChart;

  @NonNull
  public final BarChart ratingDistChart;

  @NonNull
  public final TextView statBookTv;

  @NonNull
  public final TextView statDaysTv;

  @NonNull
  public final TextView statFilmTv;

  @NonNull
  public final TextView statPagesTv;

  @NonNull
  public final CardView summaryCard;

  /**
   * Views arrive in alphabetical order of field name, which is why FragmentChartBindingImpl passes
   * slots 6, 7, 8, 10, 9, 2, 4, 3, 5, 1 rather than 1 to 10.
   */
  protected FragmentChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart bookStatusPieChart, PieChart filmStatusPieChart, BarChart monthlyFinishChart,
      BarChart monthlyPagesChart, BarChart ratingDistChart, TextView statBookTv,
      TextView statDaysTv, TextView statFilmTv, TextView statPagesTv, CardView summaryCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookStatusPieChart = bookStatusPieChart;
    this.filmStatusPieChart = filmStatusPieChart;
    this.monthlyFinishChart = monthlyFinishChart;
    this.monthlyPagesChart = monthlyPagesChart;
    this.ratingDistChart = ratingDistChart;
    this.statBookTv = statBookTv;
    this.statDaysTv = statDaysTv;
    this.statFilmTv = statFilmTv;
    this.statPagesTv = statPagesTv;
    this.summaryCard = summaryCard;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the mapper, whose fragment_chart case builds a
    // FragmentChartBindingImpl once the root tag equals layout/fragment_chart_0.
    return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add binding.getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, null, false, component);
  }

  public static FragmentChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so any view reaches the fragment_chart case. A mismatched tag throws
    // IllegalArgumentException and a missing one RuntimeException.
    return (FragmentChartBinding)bind(component, view, R.layout.fragment_chart);
  }
}
