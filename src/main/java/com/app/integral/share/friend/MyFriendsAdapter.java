/*
 * Turns invitation records into list rows. onCreateViewHolder inflates one item binding per row
 * and wraps it in a holder. onBindViewHolder takes the record at that position from the base
 * adapter's mList and has the holder fill in the avatar, nickname and formatted time. The list
 * itself lives in the base adapter, and the list fragment fills it through setDatas.
 */
package com.app.integral.share.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemMyFriendBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.response.RspInvitationList;
import com.app.util.DateUtils;

@Metadata
public final class MyFriendsAdapter extends BaseSimpleAdapter<RspInvitationList.Data> {

    /**
     * Serves as the source of the LayoutInflater for every row and is also handed to the base
     * adapter.
     */
    public final Context context;

    @Metadata
    public final class MyFriendsViewHolder extends RecyclerView.ViewHolder {

        public final ItemMyFriendBinding binding;

        public MyFriendsViewHolder(ItemMyFriendBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }

        /**
         * Loads the avatar from the record's URI and shows the nickname as given. It passes
         * created_at through DateUtils.convertServerTime before display.
         */
        public final void bind(RspInvitationList.Data data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            binding.avatar.setImageURI(data.getAvatar());
            TextView textView = binding.name;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.name");
            textView.setText(data.getNickname());
            TextView textView2 = binding.time;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.time");
            DateUtils dateUtils = DateUtils.INSTANCE;
            String created_at = data.getCreated_at();
            // With no created_at, the time text is cleared.
            if (created_at != null) {
                textView2.setText(dateUtils.convertServerTime(created_at));
            } else {
                textView2.setText("");
            }
        }

        public final ItemMyFriendBinding getBinding() {
            return binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Object item = mList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "mList[position]");
        ((MyFriendsViewHolder) holder).bind((RspInvitationList.Data) item);
    }

    public final Context getContext() {
        return this.context;
    }

    public MyFriendsAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflated against the parent without attaching, so the item root's layout params are resolved
        // against the RecyclerView.
        ItemMyFriendBinding itemMyFriendBinding = ItemMyFriendBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemMyFriendBinding, "ItemMyFriendBinding.infl\u2026utInflater.from(context))");
        return new MyFriendsViewHolder(itemMyFriendBinding);
    }
}
