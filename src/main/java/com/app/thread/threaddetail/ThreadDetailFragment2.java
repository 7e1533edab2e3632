/*
 * Full-screen thread detail shown as a fragment: it inflates its layout with data binding, nests a
 * ThreadDetailFragment for the thread body, and adds a CommentPanel whose input leads to the post
 * screen or to login. It leaves by popping the back stack, triggered by its back button, a back
 * key release or certain event bus messages. threadId resolves the thread id from the arguments
 * set in newInstance, falling back to the shared static mId. The event bus registration spans
 * onCreate to onDestroy.
 */
package com.app.thread.threaddetail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.toolbar.ConsumeTouchListener;
import com.app.databinding.ThreadDetailFragmentBinding;
import com.app.event.EventMessage;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.LoginActivity;
import com.app.play.PlayActivity;
import com.app.play.comment.CommentPanel;
import com.app.route.RouterManager;
import com.app.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ThreadDetailFragment2 extends Fragment {

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Static, so every instance shares it. newInstance overwrites it; each instance reads its own
     * id from its arguments and only falls back to this value when none was stored.
     */
    public static int mId;
    /**
     * Bundle key under which newInstance stores the thread id.
     */
    private static final String KEY_ID = "key_thread_id";
    public ThreadDetailFragment fragment;
    public ThreadDetailFragmentBinding mBinding;
    public CommentPanel commentPanel;
    public static final String KEY_CHANNEL = "key_channel";
    public static final int DURATION = 300;

    /**
     * Uses mBinding, so it may only run after onCreateView has assigned the binding; without an
     * attached activity no panel is created.
     */
    private final void initPanel() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            commentPanel = new CommentPanel(activity);
            mBinding.commentLayout.addView(commentPanel.getView());
            View commentInput = commentPanel.getMCommentInput();
            if (commentInput != null) {
                commentInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (UserInfoUtil.INSTANCE.isLogin()) {
                            startComment();
                        } else {
                            LoginActivity.Companion.openLoginActivity(ThreadDetailFragment2.this.getActivity(),
                                    0);
                        }


                    }
                });
            }
        }
    }

    private final void initView() {
        initPanel();
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Pops the top entry of the manager holding this fragment, which removes it when
                // it was added to the back stack.
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }

            }
        });
        // A new nested fragment is made on each onCreateView; replace swaps out any earlier one in
        // fl_container.
        fragment = new ThreadDetailFragment();
        fragment.setMId(threadId());
        FragmentManager childFragmentManager = getChildFragmentManager();

        // The child manager ties the nested fragment's lifecycle to this fragment.
        childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, (Fragment)fragment).commitAllowingStateLoss();
    }

    private final void startComment() {
        // threadId is an int, so it is turned into a string, the same form the activity sends.
        RouterManager.INSTANCE.handleScheme("hjsq://post", (new RouterManager.Params()).add("threadId", String.valueOf(threadId())));
    }

    /**
     * Prefers the id in the arguments; mId is used only when there are no arguments or KEY_ID is
     * absent. E.g. newInstance(7) then newInstance(9): the first instance still reads 7 while mId
     * is 9.
     */
    private int threadId() {
        Bundle args = getArguments();
        return args != null ? args.getInt(KEY_ID, mId) : mId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events still arrive while the fragment
        // is stopped or its view is destroyed.
        EventBusUtils.INSTANCE.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.thread_detail_fragment, container, false);
        mBinding = (ThreadDetailFragmentBinding)binding;
        // initView reads mBinding, so the binding must be assigned first.
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.INSTANCE.unRegister(this);
    }

    /**
     * Delivered on the main thread, so the back stack is changed from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventonReturn(EventMessage<?> event) {
        // Either an event tag equal to PlayActivity's landscape key or a matching code closes this
        // fragment; areEqual also handles a null tag.
        if (Intrinsics.areEqual((Object)PlayActivity.Companion.getKEY_LANDSPACE(), (Object)event.mTag) || event.mCode == 5242883) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            view.setOnTouchListener(ConsumeTouchListener.INSTANCE);
            // Focus in touch mode lets the root receive key events, so the key listener below sees
            // the back key.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public final boolean onKey(View view, int keyCode, KeyEvent event) {
                    // Action 1 is ACTION_UP, 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK; any
                    // other key or action returns false and is passed on.
                    boolean handled;
                    // pop this fragment on back key release, swallow the back key press
                    if (event.getAction() == 1 && keyCode == 4) {
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.popBackStack();
                        }

                        handled = true;
                    } else {
                        handled = event.getAction() == 0 && keyCode == 4;
                    }

                    return handled;
                }
            });
        }
    }

    /**
     * Static shortcut to Companion.newInstance.
     */
    public static ThreadDetailFragment2 newInstance(int mId) { return Companion.newInstance(mId); }

    /**
     * Holds the factory and the accessors for the static mId; the marker constructor only
     * delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getMId() {
            return ThreadDetailFragment2.mId;
        }

        public final void setMId(int mId) {
            ThreadDetailFragment2.mId = mId;
        }

        /**
         * Writes mId before building the instance, so the static value follows the latest call,
         * while the arguments copy keeps each instance's own id.
         */
        public final ThreadDetailFragment2 newInstance(int mId) {
            this.setMId(mId);
            ThreadDetailFragment2 instance = new ThreadDetailFragment2();
            Bundle args = new Bundle();
            args.putInt(KEY_ID, mId);
            instance.setArguments(args);
            return instance;
        }
    }
}
