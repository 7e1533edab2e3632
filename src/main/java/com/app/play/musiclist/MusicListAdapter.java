/*
 * Binds the album's Music items to rows showing number, title and artist, and tracks one selected
 * row that shows a playing icon in place of its number. A click on another row moves the
 * selection, redraws the list and starts that track on the shared player.
 */
package com.app.play.musiclist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.audio.MediaPlayer;
import com.app.audio.Music;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemMusicBinding;

public final class MusicListAdapter extends BaseSimpleAdapter<Music> {

    private final Context context;

    /**
     * Adapter position of the highlighted row; -1 matches no position, so no row is highlighted
     * until a click or the activity sets it.
     */
    private int selectedIndex;

    public final Context getContext() {
        return context;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public MusicListAdapter(Context context) {
        super(context);
        this.context = context;
        selectedIndex = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the row is not attached here; RecyclerView adds it itself.
        ItemMusicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_music, null, false);
        return new MusicListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusicListViewHolder musicListHolder = (MusicListViewHolder) holder;
        Music music = mList.get(position);
        musicListHolder.render(music, position);
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final class MusicListViewHolder extends RecyclerView.ViewHolder {

        private final ItemMusicBinding binding;

        public final ItemMusicBinding getBinding() {
            return binding;
        }

        public final void render(Music music, int position) {
            TextView index = binding.index;
            index.setText(String.valueOf(music.id));
            TextView name = binding.name;
            name.setText(music.title);
            TextView singer = binding.singer;
            singer.setText(music.artist);
            TextView index2 = binding.index;
            // The number and the icon swap visibility, so each row shows exactly one of them.
            index2.setVisibility(MusicListAdapter.this.getSelectedIndex() == position ? View.GONE : View.VISIBLE);
            ImageView icnPlaying = binding.icnPlaying;
            icnPlaying.setVisibility(MusicListAdapter.this.getSelectedIndex() == position ? View.VISIBLE : View.GONE);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // A click on the row already selected does nothing, so the playing track is
                    // not restarted.
                    if (position == MusicListAdapter.this.getSelectedIndex()) {
                        return;
                    }

                    MusicListAdapter.this.setSelectedIndex(position);
                    // A full redraw also clears the icon from the previously selected row.
                    MusicListAdapter.this.notifyDataSetChanged();
                    MediaPlayer.getInstance().play(music);
                }
            });
        }

        public MusicListViewHolder(ItemMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
