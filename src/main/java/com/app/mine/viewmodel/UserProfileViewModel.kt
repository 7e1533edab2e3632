/*
 * Backs the user profile screen: it holds the current User in LiveData, edits birthday, gender,
 * nickname and phone, binds and unbinds third-party accounts, captures, crops and uploads avatars,
 * and logs out. init has to run first, because it stores the Activity that every later intent,
 * analytics event and result uses, subscribes to the event bus and loads the user. Server calls go
 * through UserService or RxJava requests that switch back to the main thread before they touch
 * LiveData. mType carries the chosen provider from the bind entry points to the network callbacks.
 * Activity results come back to the screen, which then calls the on… methods here.
 */
package com.app.mine.viewmodel

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.wechat.friends.Wechat
import com.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.analytics.v3.AnalyticsTracker
import com.app.controller.projection.Projection
import com.app.data.entity.Provider
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.libuser.bean.User
import com.app.libuser.bean.UserInfoUtil
import com.app.login.PhoneBindActivity
import com.app.login.UserService
import com.app.main.MainActivity
import com.app.mine.MineFragment
import com.app.mine.UserProfileActivity
import com.app.mine.editname.EditNickNameActivity
import com.luck.picture.lib.config.PictureMimeType
import com.app.service.CallBack
import com.app.service.NetworkService
import com.app.service.ParamsBuilder
import com.app.service.ResponseListener
import com.app.service.request.Request
import com.app.service.response.RspUser
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.app.threadedit.GlideEngine
import com.app.util.DialogUtils
import com.app.util.EventBusUtils
import com.app.utils.FileUtils
import com.app.utils.ImageUtils
import com.app.ad.utils.ShareUtils
import com.app.utils.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.io.File
import java.io.FileNotFoundException
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class UserProfileViewModel(application: Application) : AndroidViewModel(application) {

    companion object {

        const val TAG = "UserCenterViewModel"
    }

    /**
     * None of the methods here assign these flags. The bind entry points only read them to choose
     * between starting a binding and showing the unbind confirmation.
     */
    var mIsBindPhone: Boolean = false

    //是否绑定QQ
    var mIsBindQQ: Boolean = false
    //是否绑定微信
    var mIsBindWeixin: Boolean = false
    //是否绑定微博
    var mIsBindWeibo: Boolean = false

    /**
     * Assigned by init. Any method that runs before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: Activity

    var mGanel: Int = 0
    /**
     * Provider of the account being bound or unbound. bindWeixin, bindQQ and bindSina set it, and
     * unbind, onUnbindSucess, onBindSucess and deleteAuth read it later. It holds one value, so
     * the most recent entry point decides which provider the callbacks use.
     */
    private var mType: Int = 0
    /**
     * File Uri for the camera picture, written by uploadByTakePhoto and read by onImageCapture. It
     * is null until a capture has started.
     */
    private var mCaptureUri: Uri? = null

    /**
     * Observed by the screen. showProgress and hideProgress use postValue, so they work from any
     * thread; the other LiveData here are set with setValue and need the main thread.
     */
    var mIsShowProgressbar: MutableLiveData<Boolean> = MutableLiveData(false)
    var mIsShowUploadView: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set to true by chooseAvater before the picker opens.
     */
    var mIsHideSoftKeyboard: MutableLiveData<Boolean> = MutableLiveData(false)
    
    private var platform: Platform? = null

    /**
     * Output file of the startPhotoZoom crop. onChooseCropPhoto reads it back and does nothing
     * while it is null.
     */
    private var uritempFile: Uri? = null
    /**
     * Created lazily by authQQ and reused for later QQ logins.
     */
    private var mTencent: Tencent? = null

    private val model: UserService = UserService()

    /**
     * Current profile. Many methods change the held User in place and then reassign the same
     * object, because the reassignment is what notifies observers.
     */
    var mUser: MutableLiveData<User> = MutableLiveData()
    /**
     * Stores the Activity, subscribes to events, then loads the user asynchronously into mUser. A
     * load error leaves mUser without a value.
     */
    fun init(userProfileActivity: UserProfileActivity) {
        this.mActivity = userProfileActivity
        initView()
        registerEvent()
        model.getUser(object : CallBack<User> {
            override fun response(item: User) {
                mUser.value = item
            }

            override fun onError(t: Throwable) {

            }

        })
    }

    private fun initView() {

    }

    /**
     * Generics are erased, so this handler and onEventrefresh subscribe to the same EventMessage
     * class. Priority 8 means this one receives each such event first.
     */
    @Subscribe(priority = 8, threadMode = ThreadMode.MAIN)
    fun onEventcheckLogin(event: EventMessage<HashMap<String, Any>>) {
    }

    private fun registerEvent() {
        EventBusUtils.register(this)
    }

    /**
     * Called only from destroy. Unless destroy runs, this view model stays registered with the
     * bus.
     */
    private fun unRegisterEvent() {
        EventBusUtils.unRegister(this)
    }

    /**
     * When mUser has no value, nothing is written and the reassignment just sets null again.
     */
    private fun refreshPhone(phone: String) {
        mUser?.value?.phone = phone
        mUser?.value = mUser?.value
    }

    fun cancelUpload() {
        hideUploadView()
        AnalyticsTracker.sendEvent(mActivity, "UserCenterActivtiy.cancelupload", null)
    }

    /**
     * mType is recorded before the branch so the unbind dialog or the bind callbacks know which
     * provider to act on.
     */
    fun bindWeixin() {
        mType = Provider.WEIXIN
        if (mIsBindWeixin) {
            unbindDialog()
        } else {
            auth(Wechat.NAME)
        }
    }

    fun bindQQ() {
        mType = Provider.QQ
        if (mIsBindQQ) {
            unbindDialog()
        } else {
            authQQ()
        }
    }

    /**
     * Receives the QQ login result. A null or empty JSON result shows a failure toast. Otherwise
     * the token and openid go to onAuthorizedSucess with Provider.QQ. Errors and cancels do
     * nothing.
     */
    internal var loginListener: IUiListener = object : IUiListener {
        override fun onComplete(o: Any?) {
            if (o == null) {
                toast("登录失败")
                return
            }
            val json = o as JSONObject
            if (json.length() == 0) {
                toast("登录失败")
                return
            }
            doComplete(json)
        }

        override fun onError(e: UiError) {

        }

        override fun onCancel() {

        }

        private fun doComplete(json: JSONObject) {
            // The expires_in value is read and then discarded. Like the other two reads, getString
            // throws JSONException when the key is absent.
            val token = json.getString("access_token")
            json.getString("expires_in")
            val openId = json.getString("openid")
            onAuthorizedSucess(openId, token, Provider.QQ)
        }
    }

    /**
     * Unlike auth, this path does not call showProgress. The progress bar first appears when
     * onAuthorizedSucess sends the bind request.
     */
    private fun authQQ() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity)
        }
        mTencent?.login(mActivity, "all", loginListener)
    }

    fun bindSina() {
        mType = Provider.WEIBO
        if (mIsBindWeibo) {
            unbindDialog()
        } else {
            auth(SinaWeibo.NAME)
        }
    }

    fun getFromAlbum() {
        uploadByPic()
        AnalyticsTracker.sendEvent(mActivity, "UserCenterActivtiy.photo", null)
    }

    fun takePhoto() {
        uploadByTakePhoto()
        AnalyticsTracker.sendEvent(mActivity, "UserCenterActivtiy.pz", null)
    }

    /**
     * Counterpart of the event bus registration done in init.
     */
    fun destroy() {
        unRegisterEvent()
    }

    /**
     * getStringExtra returns null when the nikename extra is absent, and username then becomes
     * null.
     */
    fun onUpdateNickname(data: Intent?) {
        if (data == null) return
        val nikeName = data.getStringExtra("nikename")
        val user =mUser.value
        user?.username = nikeName
        mUser?.value = user
    }

    /**
     * Posts only the birthday field. data is passed along so editBrithdaySucess can store the
     * value that was sent.
     */
    private fun sendBirthday(data: String) {
        val param = ParamsBuilder()
        param.add("birthday", data)
        model.updateUser(param, object : ResponseListener<RspUser> {
            override fun onFail(t: Throwable) {
                editBrithdayError()

            }

            override fun onSuccess(user: RspUser) {
                editBrithdaySucess(user,data)
            }
        })
    }

     fun onUpdatePhone(data: Intent?) {
        if (data == null) return
        val phone = data.getStringExtra("phone")
        refreshPhone(phone)

    }

    /**
     * The value is sent unchanged as gender. onSexChanged passes the selected position, so the
     * position is used directly as the gender code.
     */
    private fun updateSex(sex: Int) {

        val param = ParamsBuilder()
        param.add("gender", sex)
        model.updateUser(param,object :ResponseListener<RspUser>{
            override fun onFail(t: Throwable) {
                editGanelError()
            }

            override fun onSuccess(item: RspUser) {
                editGanelSucess(item)
            }

        })
    }

    fun modifyBirthday(data: String) {
        sendBirthday(data)
        AnalyticsTracker.sendEvent(mActivity, "UserCenterActivtiy.sure", null)
    }

    fun onSexChanged(position: Int) {
        updateSex(position)
    }

    /**
     * Nickname editing requires a phone number stored in UserInfoUtil; without one, only a toast
     * appears. The current name goes out under nike_name, and the result returns to the screen
     * with request code REQ_UPDATE_NIKENAME.
     */
    fun editNickname() {
        if (!TextUtils.isEmpty(UserInfoUtil.getPhoneNum())) {
            val intent = Intent()
            intent.putExtra("nike_name", mUser?.value?.username)
            intent.setClass(mActivity, EditNickNameActivity::class.java)
            mActivity.startActivityForResult(intent, UserProfileActivity.REQ_UPDATE_NIKENAME)
            AnalyticsTracker.sendEvent(mActivity, "UserCenterActivtiy.nikename", null)
        } else {
            toast(R.string.plz_bind_tel_then_change_name)
        }
    }

    /**
     * If the phone is not bound, phone stays null and the new-binding title is used. If it is
     * bound but the user has no phone, ?: gives an empty string; isEmpty treats that the same way,
     * so again no phone extra is sent.
     */
    fun bindPhone() {
        var phone: String? = null
        if (mIsBindPhone) {
            phone = mUser?.value?.phone?:""
        }
        val intent = Intent()
        if (TextUtils.isEmpty(phone)) {
            intent.putExtra("title", "手机绑定")
        } else {
            intent.putExtra("title", "更改手机绑定")
            intent.putExtra("phone", phone)
        }
        intent.setClass(mActivity, PhoneBindActivity::class.java)
        mActivity.startActivityForResult(intent, UserProfileActivity.REQ_UPDATE_PHONE)
        AnalyticsTracker.sendEvent(mActivity, "UserCenterActivtiy.phone", null)
    }

    /**
     * Hides the keyboard first, then opens the picker for exactly one image. The picker crops it
     * 1:1 at 160×160 and compresses it, and the result returns to the screen with request code
     * 188.
     */
    fun chooseAvater() {
        mIsHideSoftKeyboard.value = true
        PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage()).apply {
            theme(R.style.picture_WeChat_style)
            isWeChatStyle(true)
            maxSelectNum(1)
            minSelectNum(1)
            imageSpanCount(4)
            selectionMode(1)
            isPreviewImage(true)
            isPreviewVideo(false)
            isEnablePreviewAudio(false)
            isCamera(true)
            isZoomAnim(true)
            isEnableCrop(true)
            isCompress(true)
            synOrAsy(true)
            cropImageWideHigh(160, 160)
            withAspectRatio(1, 1)
            hideBottomControls(false)
            isGif(false)
            freeStyleCropEnabled(true)
            circleDimmedLayer(false)
            showCropFrame(true)
            showCropGrid(true)
            isOpenClickSound(false)
            selectionData(null as List<LocalMedia>?)
            minimumCompressSize(100)
            imageEngine(GlideEngine.createGlideEngine())
            forResult(188)
        }
        AnalyticsTracker.sendEvent(mActivity, "UserCenterActivtiy.userhead", null)
    }

    /**
     * The confirm button runs unbind with the current mType. Both buttons dismiss the dialog.
     */
    private fun unbindDialog() {
        DialogUtils.getCustomDialog(mActivity, true, true, "确定取消绑定吗？", "确定", "取消",
                DialogInterface.OnClickListener { di, _ ->
                    unbind(mType)
                    di?.dismiss()
                }, DialogInterface.OnClickListener { di, _ ->
            di?.dismiss()
        })
    }
    /**
     * Removes every auth entry whose provider equals mType, saves the user through UserInfoUtil
     * and then notifies observers. The iterator allows removal during the walk without a
     * ConcurrentModificationException. deleteAuth finishes the Activity only when mType is 0.
     */
    fun onUnbindSucess() {
        val user = mUser.value
        val auths = user?.auths
        val iterator = auths?.iterator()
        while (iterator?.hasNext() == true) {
            val auth = iterator.next()
            if (auth.provider == mType) {
                iterator.remove()
            }
        }
        UserInfoUtil.updateUserInfo(mUser.value, null)
        toast("解除绑定账号成功")
        mUser?.value = mUser?.value

        deleteAuth(mType)
    }

    /**
     * Only err_code 0 counts as success. Any other code just hides the progress bar, with no
     * toast. A network error shows the failure toast.
     */
    private fun unbind(type: Int) {
        showProgress()
        val param = ParamsBuilder()
        param.add("provider", type)
        NetworkService.get().create(Request::class.java).unbind(param.requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RspUser> {
                    hideProgress()
                    if (it.err_code == 0) {
                        onUnbindSucess()
                    }
                }, Consumer<Throwable> {
                    hideProgress()
                    toast("解除绑定账号失败")
                })
    }

    /**
     * Both login listeners call this with the provider's id and token. type is what goes to the
     * server, while deleteAuth and onBindSucess read mType. A non-zero err_code or a network error
     * passes mType to deleteAuth.
     */
    fun onAuthorizedSucess(id: String, token: String, type: Int) {
        showProgress()
        val param = ParamsBuilder()
        param.add("open_id", id)
        param.add("access_token", token)
        param.add("provider", type)
        NetworkService.get().create(Request::class.java).bind(param.requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RspUser> {
                    hideProgress()
                    if (it.err_code != 0) {
                        deleteAuth(mType)
                    } else {
                        onBindSucess()
                    }
                }, Consumer<Throwable> {
                    hideProgress()
                    toast("绑定账号失败")
                    deleteAuth(mType)
                })
    }

    /**
     * Only the three known providers are copied into the new Auth. Any other mType leaves provider
     * unset, but the entry is still added. Nothing is added when the user or its auth list is
     * null.
     */
    fun onBindSucess() {
        val auth = User.Auth()
        if (mType == Provider.QQ) {
            auth.provider = Provider.QQ
        } else if (mType == Provider.WEIBO) {
            auth.provider = Provider.WEIBO
        } else if (mType == Provider.WEIXIN) {
            auth.provider = Provider.WEIXIN
        }
        val user = mUser.value
        user?.auths?.add(auth)
        UserInfoUtil.updateUserInfo(user, null)
        toast("绑定账号成功")
        mUser?.value = user
    }

    /**
     * Runs after onEventcheckLogin for the same event class. Only events tagged
     * MineFragment.REFRESH whose payload is really a User replace mUser; the is-check is needed
     * because the generic type is not checked at runtime.
     */
    @Subscribe(priority = 6, threadMode = ThreadMode.MAIN)
    fun onEventrefresh(event: EventMessage<User>) {
        if (MineFragment.REFRESH == event.mTag) {
            val user = event.mObj
            if (user is User) {
                mUser?.value = user
            }
        }
    }

    private fun refreshUser() {
        model.getUser()
    }

    /**
     * doOnNext sits before observeOn, so the stored user and the isShowDialog flag are cleared on
     * the thread that emits the response. A failed request skips that clearing and only shows a
     * toast. On success the Activity finishes.
     */
    fun unRegister() {
        NetworkService.get().create(Request::class.java)
                .logout(ParamsBuilder().build())
                .doOnNext {

                    UserInfoUtil.clearUserInfo()
                    ShareUtils.clearSingle(mActivity, "isShowDialog")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RspUser> {
                    toast("注销成功")
                    mActivity.finish()
                }, Consumer<Throwable> {
                    toast("注销失败")
                })
    }

    /**
     * Unlike unRegister, both success and failure end in onQuitLogin, so the screen closes even
     * when the server call fails. Local data is cleared only when a response arrives.
     */
    fun quitLogin() {
        showProgress()
        NetworkService.get().create(Request::class.java).logout(ParamsBuilder().build())
                .doOnNext { UserInfoUtil.clearUserInfo()
                    ShareUtils.clearSingle(mActivity, "isShowDialog")
                    AnalyticsTracker.sendEvent(mActivity, "UserCenterActivtiy.quitlogin", null) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RspUser> {
                    onQuitLogin()
                }, Consumer<Throwable> {
                    onQuitLogin()
                })
    }

    /**
     * deleteOauth passes 0 to deleteAuth, which sets REFRESHPERSONAL as the result and finishes
     * the Activity.
     */
    fun onQuitLogin() {
        hideProgress()
        deleteOauth()
        Projection.getInstance().onLogout()
    }

    /**
     * A failed load keeps the current value.
     */
    fun refresh() {
        model.getData(object :ResponseListener<User> {
            override fun onSuccess(item: User) {
                mUser?.value = item
            }

            override fun onFail(t: Throwable) {

            }
        })
    }

    /**
     * On err_code 0, the birthday is stored in UserInfoUtil and in the held user before observers
     * are notified. Any other code, or a null response, shows the failure toast.
     */
    fun editBrithdaySucess(user: RspUser?,data :String) {
        hideProgress()
        if (user?.err_code == 0) {
            UserInfoUtil.setBirthday(data)
            toast("修改成功")
            mUser?.value?.birthday = data
            mUser?.value = mUser?.value
            refreshUser()
        } else {
            toast("修改失败")
        }
    }

    fun editBrithdayError() {
        hideProgress()
        toast("修改失败")
    }

    /**
     * A null response shows nothing at all. On success the held user is not changed here; only
     * refreshUser runs.
     */
    fun editGanelSucess(user: RspUser?) {
        hideProgress()
        if (user?.err_code == 0) {
            toast("修改成功")
            refreshUser()
        } else if (user != null) {
            toast("修改失败")
        }
    }

    fun editGanelError(){
        hideProgress()
        toast("修改失败")
    }

    /**
     * If the stored authorization is still valid, it is removed before authorize runs. The
     * listener is tagged with the platform name, and then the code requests both authorization and
     * the user profile. A null platform would throw at the first !!.
     */
    internal fun auth(name: String) {
        showProgress()
        platform = ShareSDK.getPlatform(name)
        if (platform!!.isAuthValid) {
            platform!!.removeAccount(true)
        }
        platform!!.platformActionListener = MyPlatformActionListener(name)
        platform!!.SSOSetting(false)
        platform!!.authorize()
        platform!!.showUser(null)
    }

    /**
     * Success needs a non-null user with code 0. Then only the avatar is copied into the held
     * user, the upload view closes and a refresh starts. A failure code shows the server error
     * text, or "error" if there is none. A null user shows nothing and leaves the upload view
     * open.
     */
    fun editAvatarSucess(user: User?) {
        hideProgress()
        if (user != null && user.code == 0) {
            mUser?.value?.avatar = user.avatar
            mUser?.value = mUser?.value
            refreshUser()
            hideUploadView()
        } else if (user != null) {
            toast(user.error?:"error")
        }
    }

    fun editAvatarError(t : Throwable) {
        hideProgress()
        hideUploadView()
        t.printStackTrace()
        toast( "上传头像失败了！")
    }

    fun hideUploadView() {
        mIsShowUploadView.value = false
    }

    fun showProgress() {
        mIsShowProgressbar.postValue(true)
    }

    fun hideProgress() {
        mIsShowProgressbar.postValue(false)
    }

    /**
     * If no app handles the pick intent, a toast is shown instead of a crash. The chosen image
     * returns with REQ_CHOOSE_PHOTO.
     */
    private fun uploadByPic() {
        try {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            mActivity.startActivityForResult(intent, UserProfileActivity.REQ_CHOOSE_PHOTO)
        } catch (e: ActivityNotFoundException) {
            toast(R.string.no_image_gallery)
        }

    }

    /**
     * Requires mounted external storage. The file goes into the app cache directory as
     * pic_<current millis>.jpg, and its Uri is kept in mCaptureUri for onImageCapture.
     */
    private fun uploadByTakePhoto() {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            toast("无法拍照")
            return
        }
        try {
            val path = FileUtils.getCacheDir(mActivity)
            val fileName = "pic_" + System.currentTimeMillis().toString() + ".jpg"
            mCaptureUri = Uri.fromFile(File(path, fileName))
            val intent = Utils.createPhotoCaptureIntent(mCaptureUri)
            mActivity.startActivityForResult(intent, UserProfileActivity.REQ_IMAGE_CAPTURE)
        } catch (e: ActivityNotFoundException) {
            toast("无法拍照")
        }

    }

    /**
     * Relies on mCaptureUri from uploadByTakePhoto, so it only makes sense after a capture. The
     * crop returns a 150×150 bitmap inline because of return-data, which onCaptureCropPhoto reads
     * from the data extra.
     */
    fun onImageCapture() {
        try {

            val intent = Intent("com.android.camera.action.CROP")
            intent.setDataAndType(mCaptureUri, "image/*")// mCaptureUri是拍照得到的图片Uri
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", 1)// 裁剪框比例
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", 150)// 输出图片大小
            intent.putExtra("outputY", 150)
            intent.putExtra("return-data", true)
            mActivity.startActivityForResult(intent, UserProfileActivity.REQ_CAPTURE_CROP_PHOTO)
        } catch (e: ActivityNotFoundException) {
            toast(R.string.no_image_gallery)
        }

    }

    /**
     * Private overload for raw bytes from the crop paths; the public overload uploads a LocalMedia
     * from the picker. Both report to editAvatarSucess or editAvatarError.
     */
    private fun uploadHead(bytes: ByteArray) {
        showProgress()
        model.upload(bytes,object : ResponseListener<User>{
            override fun onSuccess(item: User) {
                editAvatarSucess(item)
            }

            override fun onFail(t: Throwable) {
                editAvatarError(t)
            }

        })
    }


    fun uploadHead(media: LocalMedia) {
        showProgress()
        model.upload(media,object : CallBack<User>{
            override fun onError(t: Throwable) {
                editAvatarError(t)
            }

            override fun response(item: User) {
                editAvatarSucess(item)
            }
        })
    }

    /**
     * When the result has no extras, nothing is uploaded.
     */
    fun onCaptureCropPhoto(data: Intent) {
        val extras = data.extras
        if (extras != null) {
            val head = extras.getParcelable<Bitmap>("data")
            val bytes = ImageUtils.bitmap2Bytes(head)
            uploadHead(bytes)
        }
    }

    /**
     * Decodes the file that startPhotoZoom told the crop to write, and use closes the stream. The
     * upload happens only when bitmap2Bytes returns non-null bytes. A missing file is caught and
     * its stack trace printed.
     */
    fun onChooseCropPhoto() {

        try {
            val resolver = mActivity.contentResolver
            val uri = uritempFile
            if (uri != null) {
                val fileDescriptor = resolver.openInputStream(uri)
                val head: Bitmap? = fileDescriptor?.use { BitmapFactory.decodeStream(it) }

                val bytes = ImageUtils.bitmap2Bytes(head)
                if (bytes != null) {
                    uploadHead(bytes)
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Crops uri to size×size. It asks for both inline data and a JPEG written to small.jpg in
     * external storage, and keeps that Uri in uritempFile for onChooseCropPhoto. Every call reuses
     * the same file name.
     */
    fun startPhotoZoom(uri: Uri, size: Int) {

        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", size)
        intent.putExtra("outputY", size)
        intent.putExtra("return-data", true)

        val dir = Environment.getExternalStorageDirectory()
        uritempFile = Uri.parse("file:///" + dir.path + "/" + "small" + ".jpg")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        mActivity.startActivityForResult(intent, UserProfileActivity.REQ_CHOOSE_CROP_PHOTO)
    }

    /**
     * Turns ShareSDK results into bind requests. Weibo uses the stored userID entry; any other
     * platform is treated as WeChat and uses openid. Cancel and error hide the progress bar that
     * auth started.
     */
    inner class MyPlatformActionListener(var mName: String) : PlatformActionListener {

        override fun onCancel(platform: Platform, i: Int) {
            hideProgress()

        }

        override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {

            val platDB = platform.db

            val openId = platDB.get("openid")

            val userId = platDB.get("userID")
            val token = platDB.token
            if (platform.name == SinaWeibo.NAME) {
                onAuthorizedSucess(userId, token, Provider.WEIBO)
            } else {
                onAuthorizedSucess(openId, token, Provider.WEIXIN)
            }

        }

        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
            toast(throwable.message)
            hideProgress()
        }
    }

    /**
     * Finishes the screen through deleteAuth(0) and shows a logout toast.
     */
    private fun deleteOauth() {
        deleteAuth(0)
        toast("退出成功")
    }

    /**
     * Only res 0 sets the REFRESHPERSONAL result and finishes the Activity. Any other value does
     * nothing.
     */
    private fun deleteAuth(res: Int) {
        if (res == 0) {
            val intent = Intent()
            mActivity.setResult(MainActivity.REFRESHPERSONAL, intent)
            mActivity.finish()
        }
    }

    /**
     * Keeps the first three characters and everything from index 7, masking the four in between.
     * For example, 12345678901 gives "123" and "8901", which becomes 123****8901. Input shorter
     * than seven characters throws StringIndexOutOfBoundsException.
     */
    fun hidPhone(phoneNum: String) : String {
        val frist = phoneNum.substring(0, 3)
        val last = phoneNum.substring(7, phoneNum.length)
        return "$frist****$last"
    }

}
