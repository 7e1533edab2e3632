/*
 * Opens EditNickNameActivity with an existing name and tries four refused names. Each refusal must
 * produce its own toast while keeping the screen open. Re-entering the existing name must close
 * the screen. The number of update requests on the stub server must not change throughout. A
 * second test checks that after a refusal toast, no live thread still has ToastUtils on its stack.
 * tapSure records the toast count before each tap, so a repeated message is only accepted if a new
 * toast appears.
 */
package com.app.mine;

import android.content.Intent;

import com.app.R;
import com.app.databinding.ActivityEditNickNameBinding;
import com.app.mine.editname.EditNickNameActivity;
import com.app.testing.AppHost;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rule: EditNickNameActivity refuses capital letters, blank and over-16-character names with the code's messages and
 * sends nothing to the server; an unchanged name just closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NicknameRuleTest {

    @Test
    public void badNicknamesAreRefusedLocally() {
        StubServer server = AppHost.server();
        // The nike_name extra supplies the current name that the unchanged-name case compares
        // against.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNickNameActivity.class)
                .putExtra("nike_name", "旧名字");
        EditNickNameActivity edit = AppHost.launch(EditNickNameActivity.class, intent);
        ActivityEditNickNameBinding binding = DataBindingUtil.findBinding(
                ((android.view.ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
        // Update requests are counted before any tap, so earlier traffic does not affect the final
        // comparison.
        long updates = updates(server);

        binding.etName.setText("BigName");
        tapSure(edit, "昵称只能由小写英文字母、中文、数字组成");

        // A name of only spaces gets the character-rule message, not the empty message, so spaces
        // are not trimmed into the empty case.
        binding.etName.setText("   ");
        tapSure(edit, "昵称只能由小写英文字母、中文、数字组成");

        binding.etName.setText("");
        tapSure(edit, "昵称为空哦！");

        // Seventeen characters, one over the limit of 16, and all lowercase letters or digits, so
        // only the length rule can refuse it.
        binding.etName.setText("abcdefghij1234567");
        tapSure(edit, "昵称不可超过16个字符");
        assertFalse(edit.isFinishing());

        binding.etName.setText("旧名字");
        // Clicked directly instead of through tapSure, because an unchanged name is expected to
        // close the screen, not show a toast.
        edit.findViewById(R.id.btn_sure).performClick();
        assertTrue("unchanged name closes", edit.isFinishing());
        assertEquals("nothing sent", updates, updates(server));
    }

    @Test
    public void aRefusalToastLeavesNoThreadBehind() {
        AppHost.server();
        EditNickNameActivity edit = AppHost.launch(EditNickNameActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EditNickNameActivity.class).putExtra("nike_name", "旧名字"));
        DataBindingUtil.<ActivityEditNickNameBinding>findBinding(((android.view.ViewGroup) edit.findViewById(android.R.id.content))
                .getChildAt(0)).etName.setText("BigName");
        tapSure(edit, "昵称只能由小写英文字母、中文、数字组成");
        // Scans the stack of every live thread for ToastUtils frames; waitUntil retries, so a
        // thread that ends shortly afterwards still passes.
        assertTrue("no thread stays in a toast's loop", AppHost.waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> java.util.Arrays.toString(t.getStackTrace()).contains("com.app.util.ToastUtils"))));
    }

    /** Taps the confirm button and waits for the toast (ToastUtils, called off the main thread's name, posts it to the main looper). */
    private static void tapSure(EditNickNameActivity edit, String message) {
        // Taking the count before the tap stops an earlier toast with the same text from
        // satisfying the wait.
        int shown = ShadowToast.shownToastCount();
        edit.findViewById(R.id.btn_sure).performClick();
        assertTrue(message, AppHost.waitUntil(() -> ShadowToast.shownToastCount() > shown
                && message.equals(ShadowToast.getTextOfLatestToast())));
    }

    private static long updates(StubServer server) {
        // Requests are matched by their path suffix, whatever base address the server uses.
        return server.requests().stream().filter(r -> r.endsWith("/ims/v1.0/user/update")).count();
    }
}
