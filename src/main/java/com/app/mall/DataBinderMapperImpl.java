/*
 * Turns a view and a layout id into the matching generated mall binding, after checking that the
 * root view carries the tag expected for that layout. A static table links each tag string to its
 * layout id. getLayoutId looks tags up in that table, and getDataBinder uses it to tell mall
 * layouts from foreign ones when a view has no tag. getDataBinder tests layout ids one at a time
 * and returns the first match. A wrong tag throws instead of falling through, while an id outside
 * the table yields null.
 */
package com.app.mall;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.databinding.*;

import java.util.HashMap;

/**
 * Data-binding mapper of the mall layouts, which com.app.DataBinderMapperImpl does not list (as a
 * separate module's mapper would be). Registered next to the app mapper in
 * androidx.databinding.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds 28 entries. Each key is the tag string a root view of that layout must carry, and each
   * value is the layout resource id. It is filled once in the static block and only read
   * afterwards.
   */
  private static final HashMap<String, Integer> TAGS = new HashMap<>();

  static {
    // Every key follows the pattern "layout/<layout name>_0", and getDataBinder compares view tags
    // against these same strings.
    TAGS.put("layout/activity_detail_image_mall_0", R.layout.activity_detail_image_mall);
    TAGS.put("layout/activity_detail_mall_0", R.layout.activity_detail_mall);
    TAGS.put("layout/activity_topic_product_list_0", R.layout.activity_topic_product_list);
    TAGS.put("layout/child_coupon_view_0", R.layout.child_coupon_view);
    TAGS.put("layout/child_hot_product_view_0", R.layout.child_hot_product_view);
    TAGS.put("layout/fragment_new_page_mall_0", R.layout.fragment_new_page_mall);
    TAGS.put("layout/fragment_page_mall_0", R.layout.fragment_page_mall);
    TAGS.put("layout/item_hot_product_0", R.layout.item_hot_product);
    TAGS.put("layout/item_my_banner_layout_0", R.layout.item_my_banner_layout);
    TAGS.put("layout/item_product_0", R.layout.item_product);
    TAGS.put("layout/item_recommend_hor_scroll_of_ad_0", R.layout.item_recommend_hor_scroll_of_ad);
    TAGS.put("layout/layout_recommend_live_0", R.layout.layout_recommend_live);
    TAGS.put("layout/layout_recommend_live_slice_0", R.layout.layout_recommend_live_slice);
    TAGS.put("layout/mall_activity_product_list_0", R.layout.mall_activity_product_list);
    TAGS.put("layout/mall_activity_search_0", R.layout.mall_activity_search);
    TAGS.put("layout/mall_channel_child_item_0", R.layout.mall_channel_child_item);
    TAGS.put("layout/mall_channel_group_nav_item_0", R.layout.mall_channel_group_nav_item);
    TAGS.put("layout/mall_channel_group_topic_item_0", R.layout.mall_channel_group_topic_item);
    TAGS.put("layout/mall_channel_nav_item_0", R.layout.mall_channel_nav_item);
    TAGS.put("layout/mall_channel_topic_item_0", R.layout.mall_channel_topic_item);
    TAGS.put("layout/mall_child_banner_view_0", R.layout.mall_child_banner_view);
    TAGS.put("layout/mall_child_category_view_0", R.layout.mall_child_category_view);
    TAGS.put("layout/mall_child_recommend_title_view_0", R.layout.mall_child_recommend_title_view);
    TAGS.put("layout/mall_history_search_0", R.layout.mall_history_search);
    TAGS.put("layout/mall_item_hot_category_0", R.layout.mall_item_hot_category);
    TAGS.put("layout/mall_rank_channel_child_item_0", R.layout.mall_rank_channel_child_item);
    TAGS.put("layout/mall_result_search_0", R.layout.mall_result_search);
    TAGS.put("layout/mall_sort_0", R.layout.mall_sort);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is read once and compared by String.equals. A tag that is not a String never
    // matches, so a mall layout id with such a tag ends in IllegalArgumentException.
    Object tag = view.getTag();
    // The null-tag case comes before any id comparison, so the branches below always receive a
    // non-null tag.
    if (tag == null) {
      // For a mall layout, an untagged view is an error and throws. For any other id, the method
      // returns null, meaning this mapper does not handle it. containsValue scans all 28 entries
      // on each untagged call.
      if (TAGS.containsValue(layoutId)) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    // Each branch pairs one layout id with its one expected tag. A matching id with any other tag
    // throws immediately, so no later branch is tried for that view.
    if (layoutId == R.layout.activity_detail_image_mall) {
      if ("layout/activity_detail_image_mall_0".equals(tag)) {
        // The new binding receives the component and view exactly as passed in. This method keeps
        // no reference to the binding it returns.
        return new ActivityDetailImageMallBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_detail_image_mall is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_detail_mall) {
      if ("layout/activity_detail_mall_0".equals(tag)) {
        return new ActivityDetailMallBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_detail_mall is invalid. Received: " + tag);
    }
    // Branches follow the same order as the TAGS entries. Layout ids are distinct resources, so at
    // most one branch can match a given id, and the order does not affect the result.
    if (layoutId == R.layout.activity_topic_product_list) {
      if ("layout/activity_topic_product_list_0".equals(tag)) {
        return new ActivityTopicProductListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_topic_product_list is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.child_coupon_view) {
      if ("layout/child_coupon_view_0".equals(tag)) {
        return new ChildCouponViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for child_coupon_view is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.child_hot_product_view) {
      if ("layout/child_hot_product_view_0".equals(tag)) {
        return new ChildHotProductViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for child_hot_product_view is invalid. Received: " + tag);
    }
    // The two mall page fragments have separate layouts and bindings. A view tagged for one and
    // passed with the other's id throws rather than being bound with the wrong class.
    if (layoutId == R.layout.fragment_new_page_mall) {
      if ("layout/fragment_new_page_mall_0".equals(tag)) {
        return new FragmentNewPageMallBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_new_page_mall is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_page_mall) {
      if ("layout/fragment_page_mall_0".equals(tag)) {
        return new FragmentPageMallBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_page_mall is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_hot_product) {
      if ("layout/item_hot_product_0".equals(tag)) {
        return new ItemHotProductBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_hot_product is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_my_banner_layout) {
      if ("layout/item_my_banner_layout_0".equals(tag)) {
        return new ItemMyBannerLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_my_banner_layout is invalid. Received: " + tag);
    }
    // Example: id R.layout.item_product with tag "layout/item_product_0" returns an
    // ItemProductBindingImpl. The same id with tag "layout/item_hot_product_0" throws, even though
    // that tag is valid for another layout.
    if (layoutId == R.layout.item_product) {
      if ("layout/item_product_0".equals(tag)) {
        return new ItemProductBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_recommend_hor_scroll_of_ad) {
      if ("layout/item_recommend_hor_scroll_of_ad_0".equals(tag)) {
        return new ItemRecommendHorScrollOfAdBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_recommend_hor_scroll_of_ad is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.layout_recommend_live) {
      if ("layout/layout_recommend_live_0".equals(tag)) {
        return new LayoutRecommendLiveBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_recommend_live is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.layout_recommend_live_slice) {
      if ("layout/layout_recommend_live_slice_0".equals(tag)) {
        return new LayoutRecommendLiveSliceBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_recommend_live_slice is invalid. Received: " + tag);
    }
    // Layouts whose names start with mall_ follow the same rule as the rest: the exact tag for
    // that name with the suffix _0, or an exception.
    if (layoutId == R.layout.mall_activity_product_list) {
      if ("layout/mall_activity_product_list_0".equals(tag)) {
        return new MallActivityProductListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_activity_product_list is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_activity_search) {
      if ("layout/mall_activity_search_0".equals(tag)) {
        return new MallActivitySearchBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_activity_search is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_channel_child_item) {
      if ("layout/mall_channel_child_item_0".equals(tag)) {
        return new MallChannelChildItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_channel_child_item is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_channel_group_nav_item) {
      if ("layout/mall_channel_group_nav_item_0".equals(tag)) {
        return new MallChannelGroupNavItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_channel_group_nav_item is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_channel_group_topic_item) {
      if ("layout/mall_channel_group_topic_item_0".equals(tag)) {
        return new MallChannelGroupTopicItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_channel_group_topic_item is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_channel_nav_item) {
      if ("layout/mall_channel_nav_item_0".equals(tag)) {
        return new MallChannelNavItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_channel_nav_item is invalid. Received: " + tag);
    }
    // The error message names the layout and echoes the tag received, so a mismatch can be traced
    // back to the view that carried it.
    if (layoutId == R.layout.mall_channel_topic_item) {
      if ("layout/mall_channel_topic_item_0".equals(tag)) {
        return new MallChannelTopicItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_channel_topic_item is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_child_banner_view) {
      if ("layout/mall_child_banner_view_0".equals(tag)) {
        return new MallChildBannerViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_child_banner_view is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_child_category_view) {
      if ("layout/mall_child_category_view_0".equals(tag)) {
        return new MallChildCategoryViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_child_category_view is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_child_recommend_title_view) {
      if ("layout/mall_child_recommend_title_view_0".equals(tag)) {
        return new MallChildRecommendTitleViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_child_recommend_title_view is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_history_search) {
      if ("layout/mall_history_search_0".equals(tag)) {
        return new MallHistorySearchBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_history_search is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_item_hot_category) {
      if ("layout/mall_item_hot_category_0".equals(tag)) {
        return new MallItemHotCategoryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_item_hot_category is invalid. Received: " + tag);
    }
    // The rank channel item has its own layout and binding class, separate from the plain channel
    // child item above.
    if (layoutId == R.layout.mall_rank_channel_child_item) {
      if ("layout/mall_rank_channel_child_item_0".equals(tag)) {
        return new MallRankChannelChildItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_rank_channel_child_item is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_result_search) {
      if ("layout/mall_result_search_0".equals(tag)) {
        return new MallResultSearchBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_result_search is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.mall_sort) {
      if ("layout/mall_sort_0".equals(tag)) {
        return new MallSortBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for mall_sort is invalid. Received: " + tag);
    }
    // Reached for a non-null tag whose id is none of the 28 mall layouts. Null lets another mapper
    // handle that id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form returns null for every id, so this mapper never supplies a binding for a
    // view array.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag yield 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer id = TAGS.get(tag);
    // Example: "layout/mall_sort_0" returns R.layout.mall_sort, while "layout/mall_sort_1" is not
    // a key and returns 0.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id. This mapper carries no id-to-name table.
    return null;
  }
}
