/*
 * Runs a step-by-step usage guide overlay. The first step shows the switch-definition tip, the
 * next shows the screenshot tip, and the last shows the GIF tip. Each next-step click hides the
 * current tip, shows the next one and moves the guide_bg highlight onto the matching button.
 * Dismissing goes through the hide override, which also stores false through
 * saveFullScreenUserGuide.
 */
package com.app.play.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.R;
import com.app.util.SharedPreferencesUtils;

public final class UserGuideMenu extends BaseMenu implements View.OnClickListener {

    public View mScreenShotTipContainer;

    public ImageView mGifImg;

    public View mGifTipContainer;

    public ImageView mScreenShotImg;

    public View mSwitchDefinition;

    public UserGuideMenu(Context context) {
        super(context);
        initView();
    }

    /**
     * Every dismissal, including the click on the user_guide view, also saves false through
     * saveFullScreenUserGuide.
     */
    @Override
    public void hide() {
        super.hide();
        SharedPreferencesUtils.INSTANCE.saveFullScreenUserGuide(false);
    }

    @Override
    public void initView() {
        setRoot(View.inflate(getMContext(), R.layout.view_user_guide, null));
        mScreenShotTipContainer = getRoot().findViewById(R.id.screen_shot_tip_container);
        mScreenShotImg = getRoot().findViewById(R.id.btn_screen_shot);
        mGifTipContainer = getRoot().findViewById(R.id.gif_tip_container);
        mGifImg = getRoot().findViewById(R.id.btn_gif);
        mSwitchDefinition = getRoot().findViewById(R.id.switch_definition);
        getRoot().findViewById(R.id.user_guide_next_step).setOnClickListener(this);
        getRoot().findViewById(R.id.switch_definition_next_step).setOnClickListener(this);
        // The whole overlay is clickable too, but onClick dismisses only for a view whose id is
        // user_guide.
        getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each view access below is null-guarded, so a layout missing one of these ids skips that
        // change.
        if (v != null) {
            switch (v.getId()) {
                // Last step: swaps the screenshot tip for the GIF tip and moves the highlight from
                // the screenshot button to the GIF button.
                case R.id.user_guide_next_step: {
                    if (mGifTipContainer != null) {
                        mGifTipContainer.setVisibility(View.VISIBLE);
                    }
                    if (mScreenShotTipContainer != null) {
                        mScreenShotTipContainer.setVisibility(View.GONE);
                    }
                    if (mScreenShotImg != null) {
                        mScreenShotImg.setBackground(null);
                    }
                    if (mGifImg != null) {
                        mGifImg.setBackgroundResource(R.drawable.guide_bg);
                    }
                    break;
                }
                // First step: hides the definition tip, shows the screenshot tip and highlights
                // the screenshot button.
                case R.id.switch_definition_next_step: {
                    if (mSwitchDefinition != null) {
                        mSwitchDefinition.setVisibility(View.GONE);
                    }
                    if (mScreenShotTipContainer != null) {
                        mScreenShotTipContainer.setVisibility(View.VISIBLE);
                    }
                    if (mGifImg != null) {
                        mGifImg.setBackground(null);
                    }
                    if (mScreenShotImg != null) {
                        mScreenShotImg.setBackgroundResource(R.drawable.guide_bg);
                    }
                    break;
                }
                // This calls the hide override rather than super.hide(), so the preference is
                // written as well.
                case R.id.user_guide: {
                    hide();
                    break;
                }
            }
        }
    }
}
