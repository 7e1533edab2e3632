/*
 * Shows a list of RspVideoInfo person entries in a RecyclerView, one inflated cast_item binding
 * per row. setData replaces the whole list and triggers a full rebind, and getItemCount and
 * onBindViewHolder read the same mData field. Each holder's renderView fills the image and name,
 * sets the director marker, and makes an image click route through RouterManager to a scheme built
 * from the person's id.
 */
package com.app.play.episode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.databinding.CastItemBinding;
import com.app.route.RouterManager;
import com.app.service.response.RspVideoInfo;

import java.util.List;

public final class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {
    /**
     * Null until setData is called; a null list means zero rows.
     */
    public List<RspVideoInfo.Data.Person> mData;
    public final Context mContext;

    public CastAdapter(Context context) {
        this.mContext = context;
    }

    public final class CastViewHolder extends RecyclerView.ViewHolder {
        public CastItemBinding mBinding;

        public CastViewHolder(CastItemBinding castItemBinding) {
            super(castItemBinding.getRoot());
            this.mBinding = castItemBinding;
        }

        public final CastItemBinding getMBinding$app_xiaomiRelease() {
            return this.mBinding;
        }

        /**
         * A null person leaves the row's views untouched.
         */
        public final void renderView(RspVideoInfo.Data.Person person) {
            if (person != null) {
                this.mBinding.image.setImageURI(person.getFigure());
                TextView textView = this.mBinding.title;
                textView.setText(person.getName());
                this.mBinding.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The id is appended as is, so id 42 gives a scheme ending in
                        // "actor?id=42".
                        RouterManager.INSTANCE.handleScheme("hjsq://actor?id=" + person.getId());
                    }
                });
                TextView textView2 = this.mBinding.director;
                Integer type = person.getType();
                // 8 and 0 are View.GONE and View.VISIBLE, so the director label shows only when
                // type is exactly 4, and a null type hides it.
                textView2.setVisibility((type == null || type.intValue() != 4) ? 8 : 0);
            }
        }

        public final void setMBinding$app_xiaomiRelease(CastItemBinding castItemBinding) {
            this.mBinding = castItemBinding;
        }
    }

    public final List<RspVideoInfo.Data.Person> getData() {
        return this.mData;
    }

    @Override
    public int getItemCount() {
        List<RspVideoInfo.Data.Person> list = this.mData;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final void setData(List<RspVideoInfo.Data.Person> list) {
        // Stores the caller's list reference, so later changes to that list show only after
        // another notify.
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CastViewHolder castViewHolder, int i) {
        List<RspVideoInfo.Data.Person> list = this.mData;
        // Null is passed only when mData is null, and in that case getItemCount already reports
        // zero rows.
        castViewHolder.renderView(list != null ? list.get(i) : null);
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        CastItemBinding bind = (CastItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.cast_item, viewGroup, false);
        return new CastViewHolder(bind);
    }
}
