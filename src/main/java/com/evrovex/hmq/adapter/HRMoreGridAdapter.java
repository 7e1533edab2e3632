/*
 * Binds CardItem rows for a grid where each row is either content or a native ad. onBind sends
 * rows with a non-null ad field to bindAdItem. Other rows get a cover image, a title, an info text
 * with its shadow, and an optional tag badge. Every branch sets the visibility of the views it
 * touches, because holders are reused between ad and content rows.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.ArrayList;

public class HRMoreGridAdapter extends BaseRecyclerAdapter<CardItem>  {

    private Context context;
    public HRMoreGridAdapter(ArrayList<CardItem> data, Context mContext) {
        this.data = data;
        this.context = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_more_item, parent, false);
        return  new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder vh, int i, CardItem entity) {
        if (vh instanceof MyHolder) {
            final MyHolder holder = (MyHolder) vh;

            if(entity.ad != null) {
                bindAdItem(holder, entity.ad);
            } else {
                // Content rows hide the ad logo, since this holder may last have shown an ad.
                holder.ivAdLogo.setVisibility(View.GONE);

                ImageLoader.loadCover(context, entity.verticalPic, holder.moreItemPic);
                holder.moreItemname.setText(entity.title);
                // Types 1 and 4 show updateInfo and the rest show desc; the shadow is visible only
                // when that text is non-empty.
                if (entity.type == 1 || entity.type == 4) {
                    holder.moreItemdec.setText(entity.updateInfo);
                    if (TextUtils.isEmpty(entity.updateInfo)) {
                        holder.shadow.setVisibility(View.GONE);
                    } else {
                        holder.shadow.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.moreItemdec.setText(entity.desc);
                    if (TextUtils.isEmpty(entity.desc)) {
                        holder.shadow.setVisibility(View.GONE);
                    } else {
                        holder.shadow.setVisibility(View.VISIBLE);
                    }
                }
                // A tagId of -1 means no badge. Otherwise the badge image is looked up from the
                // tag id as a string.
                if (entity.tagId != -1) {
                    holder.tag.setVisibility(View.VISIBLE);
                    holder.tag.setImageResource(CommonUtils.getTagResource(entity.tagId + ""));
                } else {
                    holder.tag.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The tag, description and shadow are cleared and the ad logo is shown before the ad is filled
     * in. Only NativeADDataRef objects get an image, a title and reporting; other ad objects leave
     * the row with just these resets.
     */
    private void bindAdItem(final MyHolder holder, Object data) {
        holder.tag.setVisibility(View.GONE);
        holder.ivAdLogo.setVisibility(View.VISIBLE);
        holder.moreItemdec.setText("");
        holder.shadow.setVisibility(View.GONE);

        if(data instanceof NativeADDataRef) {
            holder.ivAdLogo.setImageResource(R.drawable.gdt_ad_logo_grey);

            NativeADDataRef ad = (NativeADDataRef) data;
            ImageLoader.loadCover(context, ad.getImgUrl(), holder.moreItemPic);
            holder.moreItemname.setText(ad.getTitle());
            // The exposure call and the report run on every bind, so rebinding the same ad row
            // repeats both.
            ad.onExposured(holder.itemView);

            AdReportUtil.report("gdt", "", "vc", "", ad.getTitle(), "", "");
        }
    }

    class MyHolder extends BaseViewHolder {

        @Bind(R.id.More_item_pic)
        ImageView moreItemPic;
        @Bind(R.id.More_item_name)
        TextView moreItemname;
        @Bind(R.id.More_item_dec)
        TextView moreItemdec;
        @Bind(R.id.tag)
        ImageView tag;
        @Bind(R.id.shadow)
        ImageView shadow;
        @Bind(R.id.iv_ad_logo)
        ImageView ivAdLogo;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
