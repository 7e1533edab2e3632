/*
 * Sets up the video filter screen. onCreate injects the title, type and tag_id extras, binds the
 * layout, and wires a search button and a back button in the title bar. It then builds a
 * VideoFilterView around the root view and gives it a VideoFilterViewModel. From the extras it
 * sets the title text, a recommendType, a default tag selection and a category id, and asks the
 * view model for that category's tags; the result arrives later through EventBus. Page start and
 * end are reported to MobclickAgent under the title.
 */
package com.app.videofilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chenenyu.router.Router;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import kotlin.text.StringsKt;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityVideoFilterBinding;
import com.app.extended.ExtendedKt;
import com.app.search.SearchActivity;
import com.app.util.Log;
import com.app.util.ResourceUtil;
import com.app.videofilter.viewmodel.VideoFilterModel;
import com.app.videofilter.viewmodel.VideoFilterViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public final class VideoFilterActivity extends StatusActivity {
    /**
     * Same key that the param injector reads into tagId.
     */
    public static final String TAG_ID = "tag_id";
    public static final Companion Companion = new Companion(null);
    public static String TAG = "VideoFilterActivity";
    public VideoFilterViewModel mVideoFilterViewModel;
    public VideoFilterView mView;
    /**
     * Comma-separated tag ids, for example "3,7". The injector fills it from the tag_id extra by
     * field name, so renaming the field stops injection.
     */
    public String tagId;

    /**
     * Page title from the title extra. It is also the page name sent to MobclickAgent.
     */
    public String title;

    /**
     * Category id as decimal text. Null is read as 0, and "-1" means no category; see onCreate.
     */
    public String type;

    public VideoFilterActivity() {
    }

    @Override
    public void finish() {
        super.finish();
        VideoFilterView videoFilterView = this.mView;
        if (videoFilterView != null) {
            videoFilterView.finish();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
    }

    public final String getTagId() {
        return this.tagId;
    }

    /**
     * Returns the injected String title; it is separate from Activity.getTitle(), which returns a
     * CharSequence.
     */
    public final String getTitle_2() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads title, type or tagId, because this call is what fills
        // those fields.
        Router.injectParams(this);
        ActivityVideoFilterBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_filter);
        this.mVideoFilterViewModel = new VideoFilterViewModel(new VideoFilterModel());
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        VideoFilterViewModel videoFilterViewModel = this.mVideoFilterViewModel;
        if (videoFilterViewModel != null) {
            binding.setVideoFilterViewModel(videoFilterViewModel);
            RelativeLayout rightButton = binding.viewTitle.btnRight;
            Intrinsics.checkExpressionValueIsNotNull(rightButton, "binding.viewTitle.btnRight");
            rightButton.setVisibility(View.VISIBLE);
            TextView textRight = binding.viewTitle.textRight;
            Intrinsics.checkExpressionValueIsNotNull(textRight, "binding.viewTitle.textRight");
            // Draws a search icon to the left of the right-hand title text. Tapping that text
            // opens SearchActivity.
            ExtendedKt.drawableLeft(textRight, ResourceUtil.INSTANCE.getDrawable(R.drawable.action_search2));
            binding.viewTitle.textRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intent intent = new Intent();
                    intent.setClass(VideoFilterActivity.this, SearchActivity.class);
                    VideoFilterActivity.this.startActivity(intent);
                }
            });
            binding.viewTitle.btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Goes through the overridden finish so the view is shut down as well.
                    VideoFilterActivity.this.finish();
                }
            });
            View root = binding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            // The view must exist before recommendType, the default tags and the category id are
            // pushed into it below.
            this.mView = new VideoFilterView(root);
            VideoFilterView videoFilterView = this.mView;
            if (videoFilterView != null) {
                VideoFilterViewModel videoFilterViewModel2 = this.mVideoFilterViewModel;
                if (videoFilterViewModel2 != null) {
                    videoFilterView.setVideoFilterViewModel(videoFilterViewModel2);
                    Intent intent = getIntent();
                    if (intent != null) {
                        TextView titleView = binding.viewTitle.title;
                        Intrinsics.checkExpressionValueIsNotNull(titleView, "binding.viewTitle.title");
                        titleView.setText(this.title);
                        // Read as a plain int extra rather than injected; it is 0 when missing.
                        int recommendType = intent.getIntExtra("recommendType", 0);
                        Log.INSTANCE.i(TAG, "[onCreate] recommendType=>" + recommendType);
                        VideoFilterView videoFilterView2 = this.mView;
                        if (videoFilterView2 != null) {
                            videoFilterView2.setRecommendType(recommendType);
                            String tagIds = this.tagId;
                            if (tagIds != null) {
                                // Splits on commas with no limit, so "3,7" gives ["3","7"] and
                                // "3,,7" keeps an empty middle entry. A null tagId means no
                                // default selection.
                                List<String> tagList = tagIds != null ? StringsKt.split(tagIds, new String[]{","}, false, 0) : null;
                                if (tagList != null) {
                                    VideoFilterView videoFilterView3 = this.mView;
                                    if (videoFilterView3 != null) {
                                        videoFilterView3.setDefaultSelectTagList(tagList);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                                        throw null;
                                    }
                                }
                            }
                            String typeText = this.type;
                            // A null type becomes 0. Non-null text must be a decimal integer,
                            // because parseInt throws otherwise; for example, "5" becomes 5.
                            int typeId = typeText != null ? Integer.parseInt(typeText) : 0;
                            // A value of -1 skips both the category id and the tag request, so no
                            // tags are loaded.
                            if (typeId != -1) {
                                VideoFilterView videoFilterView4 = this.mView;
                                if (videoFilterView4 != null) {
                                    videoFilterView4.setTabletCategoryId(typeId);
                                    VideoFilterViewModel videoFilterViewModel3 = this.mVideoFilterViewModel;
                                    if (videoFilterViewModel3 != null) {
                                        // Starts the asynchronous tag request. Its result is
                                        // posted on EventBus, not returned here.
                                        videoFilterViewModel3.getTags(typeId);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mVideoFilterViewModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mView");
                            throw null;
                        }
                    }
                    // Runs whenever the view and view model exist, even when there is no Intent.
                    // It is paired with onPageEnd in onDestroy under the same title.
                    MobclickAgent.onPageStart(this.title);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mVideoFilterViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mVideoFilterViewModel");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded, so onDestroy does not throw when mView was never created.
        if (this.mView != null) {
            this.mView.finish();
        }
        MobclickAgent.onPageEnd(this.title);
    }

    public final void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
