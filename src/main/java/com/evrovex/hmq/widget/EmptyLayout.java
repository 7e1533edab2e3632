/*
 * A LinearLayout that inflates a placeholder holding an error image, a text and a loading
 * animation, and switches among them through setErrorType. Each state records itself in
 * errorState, picks the image drawable, starts or stops the animation and sets clickEnabled. Taps
 * on the layout or on the image reach the listener from setOnLayoutClickListener only while
 * clickEnabled is true. The overridden setVisibility turns any GONE into STATE_HIDE_LAYOUT, so
 * getErrorState reports hidden however the view was hidden.
 */
package com.evrovex.hmq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.Utils;
import com.evrovex.hmq.widget.loading.Loading;

public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Callers pass these values to setErrorType as plain ints 1 to 6; any other value only makes
     * the layout visible.
     */
    private final static int STATE_NETWORK_ERROR = 1, STATE_LOADING = 2, STATE_NO_DATA = 3,
    STATE_HIDE_LAYOUT = 4, STATE_NO_DATA_CLICKABLE = 5, STATE_NO_LOGIN = 6;
    private final Context context;
    private Loading loading;
    /**
     * True until the first state is set, so taps are forwarded before setErrorType is ever called.
     */
    private boolean clickEnabled = true;
    /**
     * Stays 0, which matches no state, until setErrorType or a GONE visibility sets it.
     */
    private int errorState;
    public ImageView errorImage;
    private OnClickListener layoutClickListener;
    private TextView errorText;
    private String noDataContent = "没有数据哦亲";

    public EmptyLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.error_layout, null);
        errorImage =(ImageView) view.findViewById(R.id.img_error_layout);
        errorText = (TextView) view.findViewById(R.id.tv_error_layout);
        RelativeLayout lLayout = (RelativeLayout) view.findViewById(R.id.pageerrLayout);
        loading = (Loading)view.findViewById(R.id.animProgress);
        // An opaque white background keeps the content underneath from showing through.
        setBackgroundColor(0xFFFFFFFF);
        setOnClickListener(this);
        // The image gets its own listener because a view with a click listener takes the taps on
        // it, which would then never reach the layout's listener.
        errorImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEnabled && layoutClickListener != null) {
                    layoutClickListener.onClick(v);
                }
            }
        });
        addView(view);
        // This runs inside the constructor, so a subclass override runs before the subclass's own
        // field initializers.
        onInitView(context);
    }

    public void onInitView(Context context){}

    public void hideLayout() {
        errorState = STATE_HIDE_LAYOUT;
        setVisibility(View.GONE);
    }

    public int getErrorState() {
        return errorState;
    }

    @Override
    public void onClick(View v) {
        if (clickEnabled && layoutClickListener != null) {
            layoutClickListener.onClick(v);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onWindowAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void onWindowAttached(){}

    public void setErrorMessage(String msg) {
        errorText.setText(msg);
        errorText.setVisibility(View.VISIBLE);
    }

    public void setErrorImag(int imgResource) {
        try {
            errorImage.setBackgroundResource(imgResource);
        } catch (Exception e) {
        }
    }

    /**
     * The layout is made visible first, so even STATE_HIDE_LAYOUT passes through VISIBLE before
     * going GONE.
     */
    public void setErrorType(int errorType) {
        setVisibility(View.VISIBLE);
        switch (errorType) {
            case STATE_NETWORK_ERROR:
                errorState = STATE_NETWORK_ERROR;
                // With a network, the failure is treated as a load error and shows the load image;
                // without one it shows the network image.
                if(Utils.isNetworkAvailable(getContext()))
                    errorImage.setBackgroundResource(R.drawable.error_load);
                else
                    errorImage.setBackgroundResource(R.drawable.error_network);
                errorImage.setVisibility(View.VISIBLE);
                this.loading.stopLoading();
                this.loading.setVisibility(View.GONE);
                clickEnabled = true;
                break;
            case STATE_LOADING:
                errorState = STATE_LOADING;
                loading.setVisibility(View.VISIBLE);
                loading.startLoading();
                errorImage.setVisibility(View.GONE);
                // Taps are ignored while loading so the listener cannot start a second load.
                clickEnabled = false;
                break;
            case STATE_NO_DATA:
                errorState = STATE_NO_DATA;
                errorImage.setVisibility(View.VISIBLE);
                this.loading.stopLoading();
                this.loading.setVisibility(View.GONE);
                errorImage.setBackgroundResource(R.drawable.error_empty);
                clickEnabled = false;
                break;
            // errorState is not set here; the setVisibility(GONE) override below records
            // STATE_HIDE_LAYOUT.
            case STATE_HIDE_LAYOUT:
                this.loading.stopLoading();
                setVisibility(View.GONE);
                break;
            case STATE_NO_DATA_CLICKABLE:
                errorState = STATE_NO_DATA_CLICKABLE;
                errorImage.setBackgroundResource(R.drawable.error_empty);
                errorImage.setVisibility(View.VISIBLE);
                this.loading.stopLoading();
                this.loading.setVisibility(View.GONE);
                clickEnabled = true;
                break;
            case STATE_NO_LOGIN:
                errorState = STATE_NO_LOGIN;
                errorImage.setBackgroundResource(R.drawable.error_no_login);
                errorImage.setVisibility(View.VISIBLE);
                this.loading.stopLoading();
                this.loading.setVisibility(View.GONE);
                clickEnabled = true;
                break;
        }
    }

    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        layoutClickListener = listener;
    }

    /**
     * Only GONE changes the state; VISIBLE or INVISIBLE leave errorState as it was.
     */
    @Override
    public void setVisibility(int visibility) {
        if(visibility == View.GONE)
            errorState = STATE_HIDE_LAYOUT;
        super.setVisibility(visibility);
    }
}
