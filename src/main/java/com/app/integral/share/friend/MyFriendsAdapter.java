package com.app.integral.share.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemMyFriendBinding;
import com.app.j41;
import com.app.q21;
import com.app.service.response.RspInvitationList;
import com.app.util.DateUtils;

/**
 * Shows one row per invitation entry: the avatar, the nickname and the converted creation time.
 */
@q21
public final class MyFriendsAdapter extends BaseSimpleAdapter<RspInvitationList.Data> {

    public final Context context;

    @q21
    public final class MyFriendsViewHolder extends RecyclerView.ViewHolder {

        public final ItemMyFriendBinding binding;

        public MyFriendsViewHolder(ItemMyFriendBinding binding) {
            super(binding.getRoot());
            j41.b(binding, "binding");
            this.binding = binding;
        }

        public final void bind(RspInvitationList.Data data) {
            j41.b(data, "data");
            binding.avatar.setImageURI(data.getAvatar());
            TextView textView = binding.name;
            j41.a(textView, "binding.name");
            textView.setText(data.getNickname());
            TextView textView2 = binding.time;
            j41.a(textView2, "binding.time");
            DateUtils dateUtils = DateUtils.INSTANCE;
            String created_at = data.getCreated_at();
            // With no created_at, the time text is not set, so the view keeps its current text.
            if (created_at != null) {
                textView2.setText(dateUtils.convertServerTime(created_at));
            }
        }

        public final ItemMyFriendBinding getBinding() {
            return binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        j41.b(holder, "holder");
        Object item = mList.get(position);
        j41.a(item, "mList[position]");
        ((MyFriendsViewHolder) holder).bind((RspInvitationList.Data) item);
    }

    public final Context getContext() {
        return this.context;
    }

    public MyFriendsAdapter(Context context) {
        super(context);
        j41.b(context, "context");
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j41.b(parent, "parent");
        // Inflated without a parent, so the item root's layout params are not resolved against the
        // RecyclerView.
        ItemMyFriendBinding itemMyFriendBinding = ItemMyFriendBinding.inflate(LayoutInflater.from(this.context));
        j41.a(itemMyFriendBinding, "ItemMyFriendBinding.infl\u2026utInflater.from(context))");
        return new MyFriendsViewHolder(itemMyFriendBinding);
    }
}
