/*
 * Full-screen player screen. It reads a URL and a title from the launching Intent, hands them to
 * the Jzvd-based videoPlayer and starts playback at once. The back button closes the screen.
 * Playback is released in onStop and again in onDestroy, and play is called only in onCreate, so
 * returning to the screen does not restart the video.
 */
package com.app.cast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.Jzvd;

import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.CastPlayActivityBinding;

public final class CastPlayActivity extends StatusActivity {

    public CastPlayActivityBinding mBinding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and then set as the content view. mBinding must be assigned
        // before every later step, because each one reads it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.cast_play_activity, null, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…ay_activity, null, false)");
        this.mBinding = (CastPlayActivityBinding) binding;
        CastPlayActivityBinding castPlayActivityBinding = this.mBinding;
        if (castPlayActivityBinding != null) {
            setContentView(castPlayActivityBinding.getRoot());
            // getStringExtra returns null when an extra is missing. The values go to setUp
            // unchanged, with no check.
            String stringExtra = getIntent().getStringExtra("play_url");
            String stringExtra2 = getIntent().getStringExtra("play_title");
            CastPlayActivityBinding castPlayActivityBinding2 = this.mBinding;
            if (castPlayActivityBinding2 != null) {
                castPlayActivityBinding2.videoPlayer.setUp(stringExtra, stringExtra2, 1);
                CastPlayActivityBinding castPlayActivityBinding3 = this.mBinding;
                if (castPlayActivityBinding3 != null) {
                    // Must follow setUp, which gives the player its source and title.
                    castPlayActivityBinding3.videoPlayer.play();
                    CastPlayActivityBinding castPlayActivityBinding4 = this.mBinding;
                    if (castPlayActivityBinding4 != null) {
                        castPlayActivityBinding4.videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                CastPlayActivity.this.finish();
                            }
                        });
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Jzvd.releaseAllVideos is static and stops every Jzvd player, not only this one, each
        // time the activity stops.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CastPlayActivityBinding castPlayActivityBinding = this.mBinding;
        if (castPlayActivityBinding != null) {
            // Releases this player after super.onDestroy. If mBinding were never assigned, this
            // throws instead of skipping.
            castPlayActivityBinding.videoPlayer.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
