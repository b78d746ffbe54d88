/*
 * Resolves views of this package's nine data-binding layouts to their binding classes. A static
 * SparseIntArray turns each R.layout id into a dense constant from 1 to 9. getDataBinder switches
 * on that constant, checks the root view's tag string and constructs the matching *BindingImpl.
 * getLayoutId goes the other way through InnerLayoutIdLookup, from a tag such as
 * layout/fragment_home_0 to its R.layout id, and convertBrIdToString turns BR ids into variable
 * names. collectDependencies returns the base-adapters library mapper for the caller to merge in.
 */
package com.lorlalia.bookfilm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorlalia.bookfilm.databinding.ActivityBookDetailBindingImpl;
import com.lorlalia.bookfilm.databinding.ActivityBookRecordBindingImpl;
import com.lorlalia.bookfilm.databinding.ActivityFilmDetailBindingImpl;
import com.lorlalia.bookfilm.databinding.ActivityFilmRecordBindingImpl;
import com.lorlalia.bookfilm.databinding.ActivityMyWebviewBindingImpl;
import com.lorlalia.bookfilm.databinding.ActivitySearchBindingImpl;
import com.lorlalia.bookfilm.databinding.FragmentChartBindingImpl;
import com.lorlalia.bookfilm.databinding.FragmentHomeBindingImpl;
import com.lorlalia.bookfilm.databinding.FragmentMineBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBOOKDETAIL = 1;

  private static final int LAYOUT_ACTIVITYBOOKRECORD = 2;

  private static final int LAYOUT_ACTIVITYFILMDETAIL = 3;

  private static final int LAYOUT_ACTIVITYFILMRECORD = 4;

  private static final int LAYOUT_ACTIVITYMYWEBVIEW = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  private static final int LAYOUT_FRAGMENTCHART = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTMINE = 9;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlalia.bookfilm.R.layout.activity_book_detail, LAYOUT_ACTIVITYBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlalia.bookfilm.R.layout.activity_book_record, LAYOUT_ACTIVITYBOOKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlalia.bookfilm.R.layout.activity_film_detail, LAYOUT_ACTIVITYFILMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlalia.bookfilm.R.layout.activity_film_record, LAYOUT_ACTIVITYFILMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlalia.bookfilm.R.layout.activity_my_webview, LAYOUT_ACTIVITYMYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlalia.bookfilm.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlalia.bookfilm.R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlalia.bookfilm.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlalia.bookfilm.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
  }

  /**
   * Example: layoutId R.layout.fragment_home looks up 8, the tag must equal
   * layout/fragment_home_0, and a FragmentHomeBindingImpl is built over view. An id missing from
   * the table returns null, while a known id with a null or different tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R.layout ids are looked up, not switched on: the switch runs over the constants above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here instead of returning null, so the caller
      // cannot mistake it for a layout outside the table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKDETAIL: {
          // Exact string equality against the same tag InnerLayoutIdLookup stores for this layout;
          // any other value, even one differing only in case, reaches the throw below.
          if ("layout/activity_book_detail_0".equals(tag)) {
            return new ActivityBookDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKRECORD: {
          if ("layout/activity_book_record_0".equals(tag)) {
            return new ActivityBookRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILMDETAIL: {
          if ("layout/activity_film_detail_0".equals(tag)) {
            return new ActivityFilmDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_film_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILMRECORD: {
          if ("layout/activity_film_record_0".equals(tag)) {
            return new ActivityFilmRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_film_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWEBVIEW: {
          if ("layout/activity_my_webview_0".equals(tag)) {
            return new ActivityMyWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART: {
          if ("layout/fragment_chart_0".equals(tag)) {
            return new FragmentChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for unknown layout ids: each of the nine cases returns or throws, and the
    // lookup yields only 0 or 1 to 9.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root, so there is never more than one root view.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id; 0 means no match, for a null tag and for an
   * unlisted one alike.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag, and the ternary turns that into 0 instead of
    // unboxing null into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id other than 0 and 1, since SparseArray.get yields null when the key is
   * absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A one-element list holding a new base-adapters mapper on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its table is built on first access to sKeys, not when the outer mapper
   * class is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Keys match the tags getDataBinder compares against, so adding a layout needs an entry here, a
   * put in the static block above and a new switch case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_book_detail_0", com.lorlalia.bookfilm.R.layout.activity_book_detail);
      sKeys.put("layout/activity_book_record_0", com.lorlalia.bookfilm.R.layout.activity_book_record);
      sKeys.put("layout/activity_film_detail_0", com.lorlalia.bookfilm.R.layout.activity_film_detail);
      sKeys.put("layout/activity_film_record_0", com.lorlalia.bookfilm.R.layout.activity_film_record);
      sKeys.put("layout/activity_my_webview_0", com.lorlalia.bookfilm.R.layout.activity_my_webview);
      sKeys.put("layout/activity_search_0", com.lorlalia.bookfilm.R.layout.activity_search);
      sKeys.put("layout/fragment_chart_0", com.lorlalia.bookfilm.R.layout.fragment_chart);
      sKeys.put("layout/fragment_home_0", com.lorlalia.bookfilm.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.lorlalia.bookfilm.R.layout.fragment_mine);
    }
  }
}
