/*
 * Shows a mall product's detail screen: it reads the Product passed in the intent under
 * "good_item", gives it to a view model and binds the layout to that model. When the view model's
 * load-success flag turns true, the square banner is filled with the cover image list, and it
 * auto-turns only while the activity is resumed. The view model's detail URL drives the web view.
 * A second path fetches a product's image list by its source id, then adds one full-width image
 * view per URL, each resized to its image's aspect ratio once Fresco reports the decoded size.
 */
package com.app.mall.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.app.R;
import com.app.TvApplication;
import com.app.base.activity.StatusActivity;
import kotlin.text.StringsKt;
import com.app.databinding.ActivityDetailImageMallBinding;
import com.app.databinding.ActivityDetailMallBinding;
import io.reactivex.schedulers.Schedulers;
import com.app.mall.MallRequest;
import com.app.mall.data.Product;
import com.app.mall.netservice.TaoBaoRetrofit;
import io.reactivex.functions.Consumer;
import kotlin.Metadata;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.app.service.response.RspMallImages;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.util.AppUtils;
import com.app.util.Log;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Metadata
public final class MallDetailActivity extends StatusActivity {

    public final String TAG = "MallDetailActivity";
    private ActivityDetailMallBinding mBinding;

    private MallDetailViewModel mViewModel;

    public final String getTAG() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and view model must exist before initView and initData run, because both
        // dereference them directly.
        mBinding = ActivityDetailMallBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mViewModel = new MallDetailViewModel(this);
        mBinding.setViewModel(mViewModel);
        initView();
        initData();
        MobclickAgent.onEvent(TvApplication.Companion.getApplication(), "enter_mall_detail");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startTurning in onResume, so the banner only auto-scrolls while the screen
        // is in the foreground.
        mBinding.convenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.onResume();
        mBinding.convenientBanner.startTurning();
    }

    private void initView() {
        resetBannerSize();
        resetPlayerSize();
        // When playback ends, the play state is set to 3 and the play icon is shown again, so the
        // view model sees the finished state.
        mBinding.videoView.setOnCompletionListener(mediaPlayer -> {
            Log.INSTANCE.i(TAG, "videoView OnCompletion");
            mViewModel.getPlayState().set(3);
            mViewModel.getShowPlayIcon().set(true);
        });
    }

    private void initData() {
        // If the extra is missing, the cast yields null, and that null is passed on to the view
        // model as is.
        Product product = (Product) getIntent().getSerializableExtra("good_item");
        mViewModel.initData(product);
        // The banner pages are set only when the flag changes and reads true; a change to false
        // leaves the banner as it is.
        mViewModel.getLoadDataSuccess().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(sender instanceof ObservableBoolean) {
                    boolean loadSuccess = ((ObservableBoolean) sender).get();
                    if(loadSuccess){
                        mBinding.convenientBanner.setPages(new CBViewHolderCreator() {
                            @Override
                            public MallDetailActivity.ImageHolderView createHolder(View itemView) {
                                return new MallDetailActivity.ImageHolderView(itemView);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.mall_item_banner_cover;
                            }
                        }, mViewModel.getCoverImageList());
                        // The first drawable marks the other pages and the second marks the
                        // current page.
                        mBinding.convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
                    }
                }
            }
        });
        // Tied to this activity's lifecycle, so URL updates reach the web view only while it is
        // started.
        mViewModel.getDetailUrl().observe(this, s -> mBinding.wvDetail.loadUrl(s));
    }

    private void renderImages(List<String> imgs) {
        if(imgs!=null){
            for (String img :imgs){
                // Inflated without a parent, then appended to imagesLayout below, so the images
                // stack in list order.
                ActivityDetailImageMallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_detail_image_mall, null, false);
                String url = img;
                // URLs without a scheme get an http prefix
                if(url==null || !url.startsWith("http")){
                    url = "http:" + img;
                }
                setControllerListener(binding.image, url, AppUtils.INSTANCE.getWinWidth(this));
                mBinding.imagesLayout.addView(binding.getRoot());
            }
        }
    }

    @SuppressLint("CheckResult")
    private void requestImages(Product product) {
        if(product!=null){
            long source_id = product.getSource_id();
            Map<String, Object> queryMap = new LinkedHashMap<>();
            queryMap.put("type", "json");
            // The data parameter is a hand-built string; for example, source_id 123 gives
            // "{item_num_id:123}". LinkedHashMap keeps type before data in the query.
            queryMap.put("data", "{item_num_id:"+source_id+"}");
            // The request runs on the IO scheduler, and results are delivered on the main thread
            // because renderImages adds views.
            TaoBaoRetrofit.Companion.get().create(MallRequest.class).getMallImages(queryMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RspMallImages>() {
                        @Override
                        public final void accept(RspMallImages item) {
                            if (item != null) {
                                RspMallImages.Data data = item.getData();
                                // A response without data passes null, which renderImages ignores,
                                // so no images are added.
                                renderImages(data!=null?data.getImages():null);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) {
                            // Failures are only logged; the screen stays without the extra images.
                            Log.INSTANCE.i(TAG, "Error" + throwable.getMessage());
                        }
                    });
        }
    }
    private void setControllerListener(SimpleDraweeView image, String url, int width){
        // The listener captures this same params object, changes it and applies it again once the
        // final image arrives.
        ViewGroup.LayoutParams lp = image.getLayoutParams();

        ControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,  Animatable anim) {
                // Without image info, the view keeps its layout-defined size.
                if(imageInfo==null){
                    return;
                }
                int imgHeight = imageInfo.getHeight();
                int imgWidth = imageInfo.getWidth();
                lp.width = width;
                // The height keeps the image's aspect ratio at the given width; for example, width
                // 1080 with a 750x1000 image gives 1080*1000/750 = 1440.
                lp.height = (int) (((float) (width * imgHeight)) / imgWidth);
                image.setLayoutParams(lp);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                Log.INSTANCE.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (throwable!=null){
                    throwable.printStackTrace();
                }

            }
        };
        DraweeController controller  = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener).setUri(Uri.parse(url)).build();
        image.setController(controller);
    }

    @Metadata
    public final class ImageHolderView extends Holder<String> {
        private SimpleDraweeView bannerCover;

        public ImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            bannerCover = itemView.findViewById(R.id.cover);
        }

        @Override
        public void updateUI(String data) {
            // Relies on initView having found bannerCover before any page is updated.
            bannerCover.setImageURI(data);
        }
    }

    /**
     * Makes the banner square: both width and height are set to the window width.
     */
    private void resetBannerSize() {
        RelativeLayout convenientBanner = mBinding.convenientBanner;
        AppUtils utils = AppUtils.INSTANCE;
        Context context = convenientBanner.getContext();
        int winWidth = utils.getWinWidth(context);
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        layoutParams.width = winWidth;
        layoutParams.height = winWidth;
        convenientBanner.setLayoutParams(layoutParams);
    }

    /**
     * Leaves the video view at the size its layout gives it.
     */
    private void resetPlayerSize() {
    }


}
