/*
 * Lets the user write a title and body, attach images, and submit them through
 * ThreadEditViewModel. Text watchers mirror each edit into the view model's LiveData, and the
 * confirm button calls its post(). The view model's loading and finish LiveData drive the progress
 * overlay and the closing of the screen. Picked images come back through onActivityResult under
 * request code 188, which replaces the view model's selection and refreshes the horizontal
 * thumbnail strip. In onCreate the route parameters must be injected before id is parsed, and the
 * binding must exist before any listener or observer touches its views.
 */
package com.app.threadedit;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.app.R;
import com.app.databinding.ActivityThreadEditBinding;
import com.app.threadedit.listener.OnItemClickListener;
import com.app.util.AppUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class ThreadEditActivity extends FragmentActivity {
    /**
     * Raw route parameter written by Router.injectParams; onCreate parses it to the view model's
     * int id, with null giving 0.
     */
    public String id;
    public GridImageAdapter adapter;
    public ActivityThreadEditBinding mBinding;
    public ThreadEditViewModel mViewModel;
    /**
     * Shared by the add-picture button and the adapter. Opens the gallery for images only,
     * pre-checks the view model's current selection so earlier picks stay selected, and returns
     * the result under request code 188.
     */
    public final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectionModel model = PictureSelector.create(ThreadEditActivity.this)
                    .openGallery(PictureMimeType.ofImage());
            model.theme(R.style.picture_WeChat_style);
            model.isWeChatStyle(true);
            model.minSelectNum(1);
            model.imageSpanCount(4);
            model.selectionMode(2);
            model.previewImage(true);
            model.previewVideo(false);
            model.enablePreviewAudio(false);
            model.isCamera(true);
            model.isZoomAnim(true);
            model.enableCrop(false);
            model.compress(true);
            model.synOrAsy(true);
            // glideOverride(160, 160): grid thumbnails are sized by GlideEngine.loadGridImage
            model.withAspectRatio(0, 0);
            model.hideBottomControls(false);
            model.isGif(true);
            model.freeStyleCropEnabled(true);
            model.circleDimmedLayer(false);
            model.showCropFrame(true);
            model.showCropGrid(true);
            model.openClickSound(false);
            model.selectionMedia(mViewModel.getSelectList());
            model.minimumCompressSize(100);
            model.loadImageEngine(GlideEngine.createGlideEngine());
            // This request code must match the one checked in onActivityResult, or the picked
            // images are never stored.
            model.forResult(188);
        }
    };
    /**
     * Theme for the external image preview opened from the thumbnail strip; set in onCreate.
     */
    public int themeId;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request leaves the selection as it was. On success the
        // picker's result replaces the whole list, so images unchecked in the picker are dropped.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                ThreadEditViewModel viewModel = mViewModel;
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                viewModel.setSelectList(result);

                for (LocalMedia media : mViewModel.getSelectList()) {
                    Log.i("图片-----》", media.getPath());
                }

                adapter.setList(mViewModel.getSelectList());
                // The list object itself was swapped, so the whole adapter is refreshed.
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == 26) {
            AppUtils.INSTANCE.fixOrientation(this);
        }

        super.onCreate(savedInstanceState);
        // Fills id from the intent extras through the generated injector; this must run before id
        // is read below.
        Router.injectParams(this);
        themeId = R.style.picture_WeChat_style;
        ActivityThreadEditBinding binding = ActivityThreadEditBinding.inflate(this.getLayoutInflater());
        mBinding = binding;

        setContentView(mBinding.root);
        // The view model is scoped to this activity, so its text and selection outlive a
        // configuration change while the activity is recreated.
        ViewModel model = ViewModelProviders.of(this).get(ThreadEditViewModel.class);
        mViewModel = (ThreadEditViewModel) model;
        mViewModel.setId(id != null ? Integer.parseInt(id) : 0);

        // Only a TRUE value closes the screen. The view model sets it after the save request
        // answers, whether or not the server reports success.
        mViewModel.getFinish().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                if (Boolean.TRUE.equals(value)) {
                    finish();
                }

            }
        });

        // Any value other than TRUE hides the progress overlay.
        mViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                FrameLayout progressLayout = mBinding.progressbar.progressLayout;
                int visibility;
                if (Boolean.TRUE.equals(value)) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                progressLayout.setVisibility(visibility);
            }
        });
        // Each edit copies the full text into the view model. A field that is never edited stays
        // null there, and post() treats null as empty.
        mBinding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mViewModel.getTitle().setValue(String.valueOf(editable));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mViewModel.getContent().setValue(String.valueOf(editable));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        mBinding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mViewModel.post();
            }
        });
        // Tapping outside the form closes the screen. The content view's no-op listener keeps taps
        // inside the form from reaching this handler.
        mBinding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        mBinding.addPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onAddPicClickListener.onAddPicClick();
            }
        });
        mBinding.content.setOnClickListener(NoOpOnClickListener.INSTANCE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, this.onAddPicClickListener);

        // The adapter starts from the view model's selection, which is empty on first launch and
        // kept after recreation.
        adapter.setList(mViewModel.getSelectList());

        adapter.setSelectMax(20);
        RecyclerView recycler = mBinding.recycler;

        recycler.setAdapter(adapter);

        // Ignored while nothing is selected. Otherwise the media type of the tapped entry picks
        // the viewer: 1 opens the image preview over the whole selection starting at the tapped
        // position, 2 opens the external video player, 3 opens the external audio player, and any
        // other value does nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (mViewModel.getSelectList().size() > 0) {
                    LocalMedia media = mViewModel.getSelectList().get(position);
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                    if (mediaType != 1) {
                        if (mediaType != 2) {
                            if (mediaType == 3) {
                                PictureSelector.create(ThreadEditActivity.this).externalPictureAudio(media.getPath());
                            }
                        } else {
                            PictureSelector.create(ThreadEditActivity.this).externalPictureVideo(media.getPath());
                        }
                    } else {
                        PictureSelector.create(ThreadEditActivity.this).themeStyle(themeId)
                                .openExternalPreview(position, mViewModel.getSelectList());
                    }
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            RelativeLayout root = mBinding.root;
            inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 2);
        }

        super.finish();
        this.overridePendingTransition(0, 0);
    }
}
