/*
 * Binds a list of ad-free products into fixed-width cards, three to a row, and tracks one selected
 * product by id in mSelectGoodsId. setDatas preselects the first product explicitly marked not
 * disabled before handing the list to the base adapter. bind styles each card as disabled or
 * selectable and highlights the one whose id matches the selection. A click on an enabled,
 * unselected card stores its id and rebinds the whole list so the old highlight clears; callers
 * read the choice with getSelectedGoodsId.
 */
package com.app.mine.adfree;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemAdFreeProductBinding;
import com.app.service.response.ProductListData;
import com.app.util.AppUtils;
import com.app.util.DimensionUtils;
import com.app.util.ResourceUtil;

import java.util.List;

public final class AdFreeProductListAdapter extends BaseSimpleAdapter<ProductListData> {
    public final Activity activity;
    /**
     * Stays -1 until setDatas finds a selectable product; a product with a null id is stored as 0.
     */
    public int mSelectGoodsId;

    public AdFreeProductListAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        this.mSelectGoodsId = -1;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final int getSelectedGoodsId() {
        return this.mSelectGoodsId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the card width is set explicitly in bind rather than taken
        // from layout params.
        ItemAdFreeProductBinding binding = ItemAdFreeProductBinding.inflate(LayoutInflater.from(this.activity));
        return new AdFreeProductListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdFreeProductListViewHolder adFreeProductListViewHolder = (AdFreeProductListViewHolder) holder;
        adFreeProductListViewHolder.bind(this.mList.get(position));
    }

    public final class AdFreeProductListViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdFreeProductBinding binding;

        public AdFreeProductListViewHolder(ItemAdFreeProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final ProductListData item) {
            CharSequence desc = item.getDesc();
            // Only a non-null empty description is hidden; a null one leaves the view visible with
            // no text.
            binding.desc.setVisibility(desc != null && desc.length() == 0 ? View.GONE : View.VISIBLE);
            binding.desc.setText(desc);
            binding.name.setText(item.getName());
            binding.discount.setText(String.valueOf(item.getDiscount()));
            binding.price.setText(String.valueOf(item.getPrice()));
            TextPaint paint = binding.price.getPaint();
            // setFlags replaces every paint flag with strike-through, which drops anti-aliasing;
            // the next line turns it back on.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.price.getPaint().setAntiAlias(true);
            ViewGroup.LayoutParams layoutParams = binding.clContent.getLayoutParams();
            layoutParams.width = getRootWidth();
            binding.clContent.setLayoutParams(layoutParams);
            // Disabled cards get the muted background and colours, and setSelected is called only
            // for enabled cards.
            if (Boolean.TRUE.equals(item.getDisabled())) {
                binding.desc.setBackground(ResourceUtil.INSTANCE.getDrawable(R.drawable.shape_round_button_diable));
                binding.discount.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.text_tip));
                binding.clContent.setBackground(ResourceUtil.INSTANCE.getDrawable(R.drawable.shape_ad_free_product_disable));
            } else {
                binding.desc.setBackground(ResourceUtil.INSTANCE.getDrawable(R.drawable.shape_round_button_theme));
                binding.discount.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.theme_color));
                binding.clContent.setBackground(ResourceUtil.INSTANCE.getDrawable(R.drawable.selector_ad_free_product_bg));
                Integer id = item.getId();
                // Highlights the card whose id equals the stored selection; a card with a null id
                // is not highlighted here.
                binding.clContent.setSelected(id != null && mSelectGoodsId == id.intValue());
            }
            binding.clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks on disabled cards and on the already selected card do nothing.
                    // Otherwise the new id (0 when null) is stored, and notifyDataSetChanged
                    // rebinds every card so only the new one is highlighted.
                    if (!Boolean.TRUE.equals(item.getDisabled())) {
                        Integer id = item.getId();
                        if (id == null || mSelectGoodsId != id.intValue()) {
                            Integer newId = item.getId();
                            mSelectGoodsId = newId != null ? newId.intValue() : 0;
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        public final ItemAdFreeProductBinding getBinding() {
            return this.binding;
        }
    }

    // Three items per row, minus the outer and inner horizontal margins
    private final int getRootWidth() {
        // Example: a 1080 px window at density 3 gives 16 dp = 48 px and 8 dp = 24 px, so (1080 -
        // 96 - 48) / 3 = 312 px; integer division drops any remainder.
        return (AppUtils.INSTANCE.getWinWidth(this.activity) - (DimensionUtils.INSTANCE.dip2px(16.0f) * 2) - (DimensionUtils.INSTANCE.dip2px(8.0f) * 2)) / 3;
    }

    @Override
    public void setDatas(List<ProductListData> list) {
        if (list != null) {
            // Preselect the first product that is not disabled
            for (ProductListData productListData : list) {
                // Only an explicit FALSE counts, so products whose disabled flag is null are not
                // preselected, even though bind treats them as enabled.
                if (Boolean.FALSE.equals(productListData.getDisabled())) {
                    Integer id = productListData.getId();
                    // The selection is set before super.setDatas so it is in place by the time the
                    // base adapter receives the list.
                    this.mSelectGoodsId = id != null ? id.intValue() : 0;
                    super.setDatas(list);
                    return;
                }
            }
        }
        // With a null list or no eligible product, the previous selection (initially -1) is kept.
        super.setDatas(list);
    }
}
