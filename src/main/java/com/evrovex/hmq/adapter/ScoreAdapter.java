/*
 * Shows a row of star images for a grid. The constructor decides once how many of the count
 * positions are lit. Each getView call then picks the on or off drawable for its position.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evrovex.hmq.R;

/** A row of rating stars for a grid: count stars, of which score / 2 are lit (the score is out of 10). */
public class ScoreAdapter extends BaseAdapter {
    private final Context context;
    private final int count;
    private final int lit;

    public ScoreAdapter(Context context, int count, int score) {
        this.context = context;
        this.count = count;
        // The score is halved, rounded and then clamped to 0..count. For example, score 7 gives
        // 3.5, which rounds to 4, so 4 of 5 stars are lit. Score 13 gives 7, which is cut to 5.
        // Score -3 gives -1, which is raised to 0.
        this.lit = Math.max(0, Math.min(count, Math.round(score / 2f)));
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns a Boolean that is true for lit positions.
        return position < lit;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the grid's recycled ImageView when there is one. The drawable is set on every
        // call, so a reused star never keeps its old state.
        ImageView star = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        star.setImageResource(position < lit ? R.drawable.score_star_on : R.drawable.score_star_off);
        return star;
    }
}
