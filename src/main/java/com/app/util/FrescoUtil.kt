/*
 * Fetches remote images through Fresco's pipeline and then stores or displays them.
 * saveImageToLocal writes a fetched bitmap to the app's internal files directory, named by the url
 * with every slash removed. getDrawableFromLocal reads files back by the same naming rule, so it
 * finds a file only after that save has finished. saveBitmapToSdCard writes a JPEG to external
 * storage and requests a media scan, saveGifFromMainFileCache copies a cached GIF out of Fresco's
 * disk cache, and showUrlBlur gives a view a blurring controller.
 */
package com.app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import com.app.TvApplication
import com.app.extended.context
import com.app.extended.toast
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormatChecker
import com.app.utils.FileUtils
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * fresco 工具类，用来对本地图片的缓存和读取
 */
object FrescoUtil {

    private var TAG = "fresco_local_util"

    /**
     * 从本地文件获取图片
     */
    fun getDrawableFromLocal(context: Context, url: String): Drawable? {
        if (TextUtils.isEmpty(url)) {
            Log.d(TAG, "获取本地图片失败：文件名不能为空")
            return null
        }
        val name = url.replace("/", "")
        // Files always come from the application's filesDir; the context argument only supplies
        // resources for the drawable.
        val appContext = TvApplication.application.applicationContext
        val dir = appContext.filesDir
        val file = File(dir, name)
        if (!file.exists()) {//判断文件是否已存在
            Log.d(TAG, "获取本地图片失败：文件不存在")
            return null
        }
        // decodeFile returns null for a file that is not a decodable image, which leads to the
        // null return below.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        if (bitmap != null) {
            Log.d(TAG, "获取本地图片成功")
            return BitmapDrawable(context.resources, bitmap)
        }
        return null

    }

    /**
     * Receives the bitmap from loadImage, and only when a fetch succeeds.
     */
    interface OnGetBitmap {
        fun onResult(bitmap: Bitmap)
    }


    /**
     * 根据 图片地址 加载到 bitmap
     */
    fun loadImage(imgUrl: String? , listener : OnGetBitmap?) {
        // A null url does nothing, and the listener is never called.
        imgUrl?.let {
            val imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imgUrl))
                    .setProgressiveRenderingEnabled(true)
                    .build()

            // CallerThreadExecutor runs the callbacks on whichever thread finishes the fetch, so
            // the listener may run off the main thread.
            Fresco.getImagePipeline()
                    .fetchDecodedImage(imageRequest, context())
                    .subscribe(object : BaseBitmapDataSubscriber() {
                        // Fresco's bitmap subscriber releases the image once this callback
                        // returns, so a listener that needs the bitmap later should copy it.
                        override fun onNewResultImpl(bitmap: Bitmap?) {
                            if (bitmap == null) {
                                android.util.Log.d(TAG, "无法图片失败")
                                return
                            }
                            listener?.onResult(bitmap)
                        }

                        // A failure is only logged; the listener is not told.
                        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                            android.util.Log.d(TAG, "保存图片失败啦,网络异常")
                        }
                    }, CallerThreadExecutor.getInstance())
        }
    }

    /**
     *  保存bitmap图片到本地
     */
    fun saveBitmapToSdCard(context: Context, mybitmap: Bitmap, name: String): String {
        // Stays empty on every failure path, so "" tells callers that nothing was saved.
        var filepath = ""
        // The folder is the external storage root plus the package name from context(), not from
        // the context argument. mkdir creates only that last level.
        val dirPath = Environment.getExternalStorageDirectory().toString() + "/" + context().packageName + "/"
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdir()
        }
        val file = File(dirPath + name)
        // If a file with this name already exists, it is reported as saved and its path returned;
        // the new bitmap is not written.
        if (!file.exists()) {
            try {
                // If external storage is not mounted, the user gets a toast and "" is returned.
                if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                    toast("不能读取到SD卡")
                    return filepath
                }

                if (!file.exists())
                    file.createNewFile()

                val outputStream = FileOutputStream(file)
                // The output is always JPEG at quality 100, whatever extension name has.
                mybitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()

                // The broadcast asks the media scanner to index the new file so that galleries can
                // list it.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri = Uri.fromFile(file)
                intent.data = uri
                context.sendBroadcast(intent)
                filepath = file.absolutePath
                toast("保存成功")
            } catch (e1: FileNotFoundException) {
                e1.printStackTrace()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        } else {
            filepath = file.absolutePath
            toast("保存成功")
        }
        return filepath
    }

    /**
     * 根据文件名后缀获取图片压缩格式
     */
    internal fun getCompressFormat(url: String): Bitmap.CompressFormat {
        // Suffix matching is case-sensitive: "a.JPG", "a.webp" and an empty url all end up as PNG.
        when {
            TextUtils.isEmpty(url) -> return Bitmap.CompressFormat.PNG
            url.endsWith(".png") -> return Bitmap.CompressFormat.PNG
            url.endsWith(".jpg") -> return Bitmap.CompressFormat.JPEG
            url.endsWith(".jpeg") -> return Bitmap.CompressFormat.JPEG
        }
        return Bitmap.CompressFormat.PNG
    }

    /**
     * 从 mainFileCache 中把gif图片直接保存到本地
     *
     * @param url           gif图片的链接
     * @param localSavePath gif图片的本地保存的文件全路径（包括gif图片名）
     */
    fun saveGifFromMainFileCache(url: String, localSavePath: String) {
        // The request is rebuilt from url only to compute the encoded cache key, which must match
        // the key used when the image was fetched.
        val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build()
        val cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, context())
        val isInDiskCacheSync = ImagePipelineFactory.getInstance().mainFileCache.hasKeySync(cacheKey)
        // Nothing is downloaded here: an image not already in the disk cache just gets the failure
        // toast.
        if (isInDiskCacheSync) {
            val resource = ImagePipelineFactory.getInstance().mainFileCache.getResource(cacheKey)

            val file = (resource as FileBinaryResource).file

            try {
                // use closes the stream after the format is read from the file's header, before
                // fileCopy reads the file again.
                val format = FileInputStream(file).use { fileInputStream ->
                    ImageFormatChecker.getImageFormat(fileInputStream)
                }
                // A cached image that is not a GIF gets no copy and no toast.
                if (format == DefaultImageFormats.GIF) {
                    val isSucc = FileUtils.fileCopy(file, localSavePath)
                    if (isSucc) {
                        toast("保存成功")
                    } else {
                        toast("保存失败")
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                toast("保存失败")
            }

        } else {
            toast("保存失败")
        }
    }

    /**
     * 请求网络图片保存到本地
     */
    fun saveImageToLocal(url: String) {
        val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build()

        val dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest,  context())

        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                Log.d(TAG, "保存图片失败啦,网络异常")
            }

            override fun onNewResultImpl(bitmap: Bitmap?) {
                if (bitmap == null) {
                    Log.d(TAG, "无法图片失败")
                    return
                }
                // This empty-url check runs only after the fetch has completed.
                if (url.isEmpty()) {
                    Log.d(TAG, "文件名不能为空")
                    return
                }
                val appContext = TvApplication.application.applicationContext
                val dir = appContext.filesDir
                val name = url.replace("/", "")
                val file = File(dir, name)
                // An existing file is never overwritten, so the first saved copy for a url stays
                // even if the remote image changes.
                if (file.exists()) {//判断文件是否已存在
                    return
                }

                try {
                    file.createNewFile()
                    val out = FileOutputStream(file)
                    // The compression format follows the name's suffix through getCompressFormat,
                    // at quality 100.
                    bitmap.compress(getCompressFormat(name), 100, out)
                    out.flush()
                    out.close()
                    Log.d(TAG, "保存图片到本地成功")
                } catch (t: Throwable) {
                    t.printStackTrace()
                    Log.d(TAG, "图片保存到本地失败" + t.localizedMessage)
                }
            }

        }, CallerThreadExecutor.getInstance())
    }

    /**
     * 显示url 模糊背景
     */
    fun showUrlBlur(draweeView: SimpleDraweeView, url: String?, iterations: Int, blurRadius: Int) {
        try {
            // iterations and blurRadius go directly to IterativeBoxBlurPostProcessor, which blurs
            // the decoded image before it is shown.
            val request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(IterativeBoxBlurPostProcessor(iterations, blurRadius))
                    .build()
            // Passing the view's old controller lets Fresco reuse it instead of building a new one
            // on each call.
            val controller = Fresco
                    .newDraweeControllerBuilder()
                    .setOldController(draweeView.controller)
                    .setImageRequest(request)
                    .build()
            draweeView.controller = controller

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
