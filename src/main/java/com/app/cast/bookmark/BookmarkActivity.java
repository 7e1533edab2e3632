/*
 * Bookmark screen built on the play-history layout. The view model exposes the list and the
 * loading, empty and edit flags as LiveData, and the activity observes them to switch the progress
 * bar, the empty hint, the delete bar and the title button. mSelected holds the rows marked for
 * deletion; it is emptied each time the edit flag is set, and the adapter reads it and the edit
 * flag on every bind. The view model's onResume and onDestroy are called from the activity's own.
 */
package com.app.cast.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.base.activity.StatusActivity;
import com.app.cast.WebCastActivity;
import com.app.databinding.ActivityPlayHistoryBinding;
import com.app.databinding.ItemBookMarkBinding;
import com.app.db.DbBizService;
import com.app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 书签 (hjsq://bookmark): the bookmarks saved in the web cast browser, newest first; a tap opens the page in
 * WebCastActivity, as the cast history rows do. 管理 (the view model's edit flag) marks rows; 删除 removes the
 * marked ones from the database (DbBizService.deleteBookMark) and the list, as on the cast history screen.
 */
public final class BookmarkActivity extends StatusActivity {
    public ActivityPlayHistoryBinding mBinding;
    public BookmarkViewModel mViewModel;
    public BookmarkAdapter mAdapter;
    /**
     * BookMarkItem does not override equals, so contains and remove here match rows by identity,
     * and only the objects currently in the list count.
     */
    public final List<BookMarkItem> mSelected = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_play_history, null, false);
        mViewModel = ViewModelProviders.of(this).get(BookmarkViewModel.class);
        setContentView(mBinding.getRoot());
        mBinding.lytTitle.title.setText("书签");
        mBinding.lytTitle.btnBack.setOnClickListener(v -> finish());
        // Sets true only when the current value is exactly false; a value of true or an unset
        // (null) value both give false.
        mBinding.lytTitle.btnRight.setOnClickListener(v -> mViewModel.isEditable().setValue(Objects.equals(mViewModel.isEditable().getValue(), false)));
        mBinding.lytClear.btSelectAll.setOnClickListener(v -> {
            mSelected.clear();
            // Select all marks every current row, and the full rebind then turns on each row's
            // marker.
            mSelected.addAll(mViewModel.getDataList().getValue());
            mAdapter.notifyDataSetChanged();
        });
        mBinding.lytClear.btDelete.setOnClickListener(v -> {
            // Deletion works on a copy of the current list and then publishes the copy with
            // setValue, so observers receive a new list.
            List<BookMarkItem> left = new ArrayList<>(mViewModel.getDataList().getValue());
            for (BookMarkItem bookMark : mSelected) {
                // Each marked row is deleted in the database by its id before the on-screen list
                // is changed.
                DbBizService.Companion.get().deleteBookMark(bookMark.getId());
            }
            left.removeAll(mSelected);
            // Setting the flag makes the edit observer empty mSelected, so this must come after
            // removeAll has used the selection.
            mViewModel.isEditable().setValue(false);
            mViewModel.getDataList().setValue(left);
            mViewModel.updateDataView();
        });
        mBinding.noData.tvEmpty.setText("没有书签");
        mBinding.noData.ivEmpty.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_no_record));
        mAdapter = new BookmarkAdapter();
        mBinding.listHistory.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listHistory.setAdapter(mAdapter);
        mViewModel.isLoading().observe(this, b -> mBinding.progressBar.setVisibility(Objects.equals(b, true) ? View.VISIBLE : View.GONE));
        mViewModel.isEmptyData().observe(this, b -> {
            mBinding.noData.getRoot().setVisibility(Objects.equals(b, true) ? View.VISIBLE : View.GONE);
            // The manage button is hidden while there is nothing to manage.
            mBinding.lytTitle.btnRight.setVisibility(Objects.equals(b, true) ? View.GONE : View.VISIBLE);
        });
        mViewModel.isEditable().observe(this, b -> {
            mBinding.lytClear.getRoot().setVisibility(Objects.equals(b, true) ? View.VISIBLE : View.GONE);
            mBinding.lytTitle.textRight.setText(Objects.equals(b, true) ? R.string.title_cancel : R.string.title_manager);
            mSelected.clear();
            mAdapter.notifyDataSetChanged();
        });
        // Each new list value replaces the adapter's data.
        mViewModel.getDataList().observe(this, list -> mAdapter.setDatas(list));
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewModel.onDestroy();
    }

    public final class BookmarkAdapter extends BaseSimpleAdapter<BookMarkItem> {
        BookmarkAdapter() {
            super(BookmarkActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemBookMarkBinding binding = ItemBookMarkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BookMarkItem bookMark = getItem(position);
            // Gets back the binding that onCreateViewHolder inflated for this item view.
            ItemBookMarkBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // The marker shows only in edit mode; outside edit mode the row is just a link.
            binding.itemDel.setVisibility(Objects.equals(mViewModel.isEditable().getValue(), true) ? View.VISIBLE : View.GONE);
            binding.itemDel.setSelected(mSelected.contains(bookMark));
            binding.name.setText(bookMark.getTitle());
            binding.llItem.setOnClickListener(v -> {
                if (Objects.equals(mViewModel.isEditable().getValue(), true)) {
                    // remove returns false when the row was not marked, and the row is then added,
                    // so each tap flips its mark.
                    if (!mSelected.remove(bookMark)) {
                        mSelected.add(bookMark);
                    }
                    // Only this row's marker is updated; the rest of the list is not rebound.
                    binding.itemDel.setSelected(mSelected.contains(bookMark));
                    return;
                }
                // Outside edit mode the tap opens the bookmarked link in WebCastActivity, passed
                // in the "search_word" extra.
                startActivity(new Intent(BookmarkActivity.this, WebCastActivity.class).putExtra("search_word", bookMark.getLink()));
            });
        }
    }
}
