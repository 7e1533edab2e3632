/*
 * Builds one day cell for the check-in row. The constructor inflates item_checkin_layout, finds
 * its bonus, tick and day-label views and fills them from an ItemCheckInBean. Callers add the
 * RelativeLayout returned by getView to their own layout; this LinearLayout itself holds no
 * children.
 */
package com.app.checkin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.util.ResourceUtil;

import java.util.Locale;

@SuppressLint("ViewConstructor")
public class ItemCheckInView extends LinearLayout {
    public final RelativeLayout mTargetView;
    public TextView mTvBalance;
    public ImageView mIvChecked;
    public TextView mTvIndexDay;

    public ItemCheckInView(Context context, ItemCheckInBean itemCheckInBean) {
        super(context);
        // Inflated with no parent, so the root's layout params from the XML are not applied and
        // the caller must set them, as CheckInActivity does.
        mTargetView = (RelativeLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.item_checkin_layout, null, false);
        initView(mTargetView);
        renderView(itemCheckInBean);
    }

    private void renderView(ItemCheckInBean itemCheckInBean) {
        boolean checked = itemCheckInBean.checked;
        mTvBalance.setText(String.format(Locale.CHINA, "+%d", itemCheckInBean.checkin_bonus));
        // Checked days get theme-colour text on the checked circle with the tick shown; unchecked
        // days get white text on the unchecked circle with the tick gone.
        mTvBalance.setTextColor(ResourceUtil.INSTANCE.getColor(checked ? R.color.theme_color : R.color.white));
        mTvBalance.setBackground(ResourceUtil.INSTANCE.getDrawable(checked ? R.drawable.checkin_checked_circle_bg : R.drawable.checkin_uncheck_circle_bg));
        mIvChecked.setVisibility(checked ? VISIBLE : GONE);
        mTvIndexDay.setText(itemCheckInBean.indexDay);
    }

    private void initView(View itemView) {
        mTvBalance = itemView.findViewById(R.id.balance);
        mIvChecked = itemView.findViewById(R.id.iv_checked);
        mTvIndexDay = itemView.findViewById(R.id.index_day);
    }

    public RelativeLayout getView() {
        return mTargetView;
    }
}
