package com.app.mine;

import android.app.Activity;
import android.graphics.Bitmap;

import com.app.R;
import com.app.main.MainActivity;
import com.app.submit.SubmitActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mine's upload entry (hjsq://upload_video) opens SubmitActivity and its video picker; after a failed cover
 * upload the cover opens the picker again; the picked clip and its cover frame are uploaded; an empty title is
 * refused; with a title the clip is saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmitVideoTest {

    @Test
    public void uploadShortVideoEmptyTitleRefused() throws Exception {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13900006666");
        MainActivity main = AccountTesting.mainOnMine().get();
        AccountTesting.mine(main).mBinding.upload.performClick();
        Activity next = AppHost.follow(main);
        assertTrue(next instanceof SubmitActivity);
        SubmitActivity submit = (SubmitActivity) next;

        // the picker (started for result 188) hands back a clip the test wrote
        ShadowActivity.IntentForResult picker = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        // a first clip gives no cover frame, so its cover upload fails: tapping the cover opens the picker again
        File noFrame = new File(submit.getCacheDir(), "no-frame.mp4");
        Files.write(noFrame.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        LocalMedia first = new LocalMedia();
        first.setPath(noFrame.getPath());
        first.setMimeType("video/mp4");
        shadowOf(submit).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(first))));
        assertTrue(AppHost.waitUntil(() -> submit.mUploadRspVideoUrl != null));
        Thread.sleep(1000);   // a moment later: the picker ignores a reopen within 0.8 s of the last
        submit.findViewById(R.id.cover_upload_video).performClick();
        picker = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals("picker again", 188, picker.requestCode);

        File clip = new File(submit.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getPath()), 1,   // getFrameAtTime() reads time 1
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        LocalMedia media = new LocalMedia();
        media.setPath(clip.getPath());
        media.setMimeType("video/mp4");
        shadowOf(submit).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertTrue("uploaded", AppHost.waitUntil(() -> submit.mUploadRspVideoUrl != null && submit.mUploadRspVideoThumbY != null));

        submit.findViewById(R.id.btn_submit).performClick();
        assertTrue("refused", AppHost.waitUntil(() -> "请编辑视频标题".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.requests().stream().noneMatch(r -> r.endsWith("/shortvideo/save")));

        CommunityTesting.layout(submit);
        AppHost.screenshot(submit, "submit-video");
        ((android.widget.EditText) submit.findViewById(R.id.et_title)).setText("我的小视频");
        submit.findViewById(R.id.btn_submit).performClick();
        assertTrue("saved", AppHost.waitUntil(submit::isFinishing));
        assertTrue(AppHost.waitUntil(() -> "投稿成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("我的小视频", server.lastParams("/cms/v1.0/shortvideo/save").get("title"));
        assertEquals(submit.mUploadRspVideoUrl, server.lastParams("/cms/v1.0/shortvideo/save").get("url"));
    }
}
