/*
 * Shows danmaku filter keywords as clickable items in a RecyclerView, backed by the String list
 * that BaseSimpleAdapter keeps in mList. onCreateViewHolder inflates one ItemDanmakuKeyWordBinding
 * per holder. onBindViewHolder hands the string at that position to the holder's bind, which sets
 * the text and wires a click that asks DanmakuPanel to drop that keyword. The adapter's own list
 * is not edited here, so the grid changes only when new data is set on it.
 */
package com.app.play.menu.danmaku;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemDanmakuKeyWordBinding;
import com.app.play.danmaku.DanmakuPanel;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DanmakuKeyWordsAdapter extends BaseSimpleAdapter<String> {
   public DanmakuKeyWordsAdapter(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "mContext");
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The cast holds because every holder this adapter receives was made by onCreateViewHolder
      // below.
      DefinitionMenuViewHolder definitionHolder = (DefinitionMenuViewHolder)holder;
      Object o = this.mList.get(position);
      // A null entry in the list fails here instead of reaching setText.
      Intrinsics.checkNotNullExpressionValue(o, "mList[position]");
      definitionHolder.bind((String)o, position);
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflated without a parent view, so the item root is attached only when the RecyclerView
      // adds the holder.
      ItemDanmakuKeyWordBinding binding = ItemDanmakuKeyWordBinding.inflate(LayoutInflater.from(this.mContext));
      Intrinsics.checkNotNullExpressionValue(binding, "ItemDanmakuKeyWordBindin…tInflater.from(mContext))");
      return new DefinitionMenuViewHolder(binding);
   }

   @Metadata
   public final class DefinitionMenuViewHolder extends RecyclerView.ViewHolder {
      /**
       * Holds the inflated item views; bind reads tvItem from it each time a row is reused.
       */
      public ItemDanmakuKeyWordBinding mBinding;

      public DefinitionMenuViewHolder(ItemDanmakuKeyWordBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "mBinding");
         this.mBinding = binding;
      }

      /**
       * The listener captures item, so each rebind of a recycled holder replaces the earlier
       * listener with one for the new string.
       */
      public final void bind(final String item, int position) {
         Intrinsics.checkNotNullParameter(item, "item");
         TextView tvItem = this.mBinding.tvItem;
         Intrinsics.checkNotNullExpressionValue(tvItem, "mBinding.tvItem");
         tvItem.setText(item);
         // Clicking a keyword removes it from the danmaku filter list
         this.mBinding.tvItem.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
               DanmakuPanel.Companion.removeKeyWord(item);
            }
         });
      }

      public final ItemDanmakuKeyWordBinding getMBinding() {
         return this.mBinding;
      }

      public final void setMBinding(ItemDanmakuKeyWordBinding binding) {
         Intrinsics.checkNotNullParameter(binding, "<set-?>");
         this.mBinding = binding;
      }
   }
}
