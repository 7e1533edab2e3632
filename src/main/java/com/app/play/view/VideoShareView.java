/*
 * A bottom popup that offers share targets for a video. setShareData stores the title, content and
 * link text, then starts an asynchronous Fresco fetch whose subscriber copies the decoded image
 * into mShareBitMap. The constructor inflates the layout and wires every target view and the
 * cancel view to the single mOnClickListener, which dispatches on view id and dismisses the popup
 * for each id it knows. The weixin and friends branches replace mShareBitMap with a 300x300 scaled
 * bitmap, and initWeiboLoginObj shrinks it again to a 99x99 thumbnail, so both depend on the fetch
 * having finished.
 */
package com.app.play.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource; import com.facebook.common.references.CloseableReference; import com.facebook.imagepipeline.image.CloseableImage;
import com.app.R;
import com.app.extended.ExtendedKt;
import com.app.util.Log;
import com.app.util.ResourceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sina.weibo.sdk.api.WebpageObject;

public class VideoShareView extends PopupWindow {
	public static final String TAG = "VideoShareView";
	public String mUrlStr;
	public Context mContext;
	public String mTitle;
	public String mContent;
	public String mImageUrl;
	/**
	 * Replaced, never mutated, by each rescale, so a later rescale starts from the already scaled
	 * image: after a weixin click it is 300x300, and initWeiboLoginObj then turns that into 99x99.
	 */
	public Bitmap mShareBitMap;

	/**
	 * All view setup happens in initView, so the popup is ready to show as soon as it is
	 * constructed.
	 */
	public VideoShareView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Inflated from view_video_share_fscreen; the five share views below are looked up inside it.
	 */
	public View rootView;
	public View mShare_to_sinaweibo;
	public View mShare_to_qqweibo;
	public View mShare_to_qzone;
	public View mShare_to_weixin;
	public View mShare_to_friends;

	/**
	 * 分享到sinaweibo
	 */
	private void shareToSina(String url, String title, String content) {
	}

	/**
	 * 分享到qq微博
	 */
	private void shareTencent(String url, String title, String content,
			String imgPath) {
	}

	/**
	 * 分享到新浪微博
	 */
	private void shareSina(String url, String title, Bitmap bitmap){
	}

	@SuppressLint("HandlerLeak")
	public Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case 1:
					byte[] data = (byte[]) msg.obj;
					break;
				case 2:
					// Message code 2 shows a toast saying the content is being shared and asking
					// the user to wait.
					ExtendedKt.toast("正在分享内容，请稍候。。。");
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * One listener serves every button. Ids not listed fall to default and neither share nor
	 * dismiss.
	 */
	public View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.share_to_sina_ly:
					shareToSina(mUrlStr, mTitle, mContent);
					dismiss();
					break;
				case R.id.share_to_qqweibo_ly:
					shareTencent(mTitle, mContent, mUrlStr, mImageUrl);
					dismiss();
					break;
				case R.id.share_to_qzone_ly:
					dismiss();
					break;
				case R.id.share_to_weixin_ly:
					// the image may not have loaded yet
					if (mShareBitMap != null) {
						// With filtering on, createScaledBitmap returns exactly 300x300 whatever
						// the aspect ratio, so a 600x400 image is stretched into a square.
						mShareBitMap = Bitmap.createScaledBitmap(mShareBitMap, 300, 300, true);
					}
					dismiss();
					break;
				case R.id.share_to_friends_ly:
					// the image may not have loaded yet
					if (mShareBitMap != null) {
						// Same 300x300 replacement as the weixin branch; a second click rescales
						// an image that is already 300x300.
						mShareBitMap = Bitmap.createScaledBitmap(mShareBitMap, 300, 300, true);
					}
					dismiss();
					break;
				case R.id.cancel:
					dismiss();
					break;
				default:
					break;
			}
		}
	};

	private void initView(Context context) {
		mContext = context;
		rootView = View.inflate(context, R.layout.view_video_share_fscreen, null);
		setContentView(rootView);
		setAnimationStyle(R.style.PopupWindowBottomFade);
		// Width fills the parent and height wraps the inflated layout; focusable plus
		// outside-touchable let a tap outside the popup close it.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(ResourceUtil.INSTANCE.getDrawable(R.drawable.dialog_progress_bg));
		setFocusable(true);
		setOutsideTouchable(true);

		// The layout must contain all six ids, because each lookup result is used without a null
		// check.
		mShare_to_sinaweibo = rootView.findViewById(R.id.share_to_sina_ly);
		mShare_to_sinaweibo.setOnClickListener(mOnClickListener);
		mShare_to_qqweibo = rootView.findViewById(R.id.share_to_qqweibo_ly);
		mShare_to_qqweibo.setOnClickListener(mOnClickListener);
		mShare_to_qzone = rootView.findViewById(R.id.share_to_qzone_ly);
		mShare_to_qzone.setOnClickListener(mOnClickListener);
		mShare_to_weixin = rootView.findViewById(R.id.share_to_weixin_ly);
		mShare_to_weixin.setOnClickListener(mOnClickListener);
		mShare_to_friends = rootView.findViewById(R.id.share_to_friends_ly);
		mShare_to_friends.setOnClickListener(mOnClickListener);
		TextView cancelView = (TextView) rootView.findViewById(R.id.cancel);
		cancelView.setOnClickListener(mOnClickListener);
	}

	/**
	 * Requires mShareBitMap to be non-null, since createBitmapThumbnail reads its size, and stores
	 * the 99x99 thumbnail back into the field before attaching it.
	 */
	private WebpageObject initWeiboLoginObj(String title, String content, String url) {
		WebpageObject webpageObject = new WebpageObject();
		webpageObject.title = title;
		webpageObject.description = content;
		webpageObject.actionUrl = url;
		mShareBitMap = createBitmapThumbnail(mShareBitMap);
		webpageObject.setThumbImage(mShareBitMap);
		return webpageObject;
	}

	/**
	 * Scales to 99x99 with separate x and y factors: a 300x300 input gives 0.33 on both axes, and
	 * a 198x99 input gives 0.5 and 1.0.
	 */
	private Bitmap createBitmapThumbnail(Bitmap bitMap) {
		// 获取这个图片的宽和高
		int width = bitMap.getWidth();
		int height = bitMap.getHeight();
		// 定义预转换成的图片的宽度和高度
		int newWidth = 99;
		int newHeight = 99;
		Bitmap newBitMap = null;
		// 计算缩放率，新尺寸除原始尺寸
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 创建操作图片用的Matrix对象
		Matrix matrix = new Matrix();
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);
		newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix,
				true);
		return newBitMap;
	}

	/**
	 * The text fields are set at once. The image arrives through Fresco on CallerThreadExecutor's
	 * executor, so mShareBitMap is written off the main thread. Until that load succeeds, the
	 * field keeps its previous value, which is null on first use.
	 */
	public void setShareData(String title, String content, String urlStr,
			String imageUrl) {
		mTitle = title;
		mContent = content;
		mUrlStr = urlStr;
		mImageUrl = imageUrl;

		ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
				.setProgressiveRenderingEnabled(true).build();
		DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, mContext);
		BaseBitmapDataSubscriber dataSubscriber = new BaseBitmapDataSubscriber() {
			@Override
			protected void onNewResultImpl(Bitmap bitmap) {
				if (bitmap != null) {
					// The pipeline's bitmap belongs to a reference released after the callback, so
					// an immutable copy with the same config is kept instead.
					mShareBitMap = bitmap.copy(bitmap.getConfig(), false);
				} else {
					Log.INSTANCE.d(TAG, "无法图片失败");
				}
			}

			@Override
			protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
				Log.INSTANCE.d(TAG, "保存图片失败啦,网络异常");
			}
		};

		dataSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
	}

}
