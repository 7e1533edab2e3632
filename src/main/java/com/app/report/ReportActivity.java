/*
 * Screen for reporting a piece of content. It reads the title, contentType and contentId extras,
 * loads the reasons for that content type, lets the user pick one and posts the report.
 * ReasonAdapter keeps the picked reason in mSelected, which report() reads when the button is
 * pressed. On err_code 0 it shows a success toast and closes. Any other code or a network error
 * only shows a toast, and the screen stays open for another try.
 */
package com.app.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityReportBinding;
import com.app.databinding.ItemReportReasonBinding;
import com.app.extended.ExtendedKt;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspReportReason;
import com.app.toolbar.ViewTitleViewModel;
import com.app.topic.EventService;

/**
 * 举报 (hjsq://report): lists the server's report reasons for the content type; the chosen reason is sent with
 * the route's contentType and contentId to /ims/v1.0/content/report.
 */
public final class ReportActivity extends StatusActivity {
    public ActivityReportBinding mBinding;
    public ReasonAdapter mAdapter;
    private final EventService mService = new EventService();
    private int mContentType;
    private String mContentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        ViewTitleViewModel titleViewModel = new ViewTitleViewModel(this);
        mBinding.setViewModel(titleViewModel);
        String title = getIntent().getStringExtra("title");
        // A missing or empty title gives the plain title; otherwise the title is appended after a
        // colon.
        titleViewModel.getTitle().set(title == null || title.isEmpty() ? "举报" : "举报：" + title);
        String type = getIntent().getStringExtra("contentType");
        // contentType arrives as a string; a missing one becomes 0, and a non-numeric one makes
        // parseInt throw.
        mContentType = type == null ? 0 : Integer.parseInt(type);
        mContentId = getIntent().getStringExtra("contentId");

        mAdapter = new ReasonAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.btnReport.setText("举报");
        mBinding.btnReport.setOnClickListener(v -> report());

        // The reasons are requested as soon as the screen is created, keyed only by content_type;
        // the list fills when the reply arrives.
        mService.call(mService.request().reportReason(new ParamsBuilder().add("content_type", mContentType).getRequestBody()),
                new CallBack<RspReportReason>() {
                    @Override
                    public void response(RspReportReason rsp) {
                        mAdapter.setDatas(rsp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ExtendedKt.toast(e.getMessage());
                    }
                });
    }

    private void report() {
        // A missing content id is sent as an empty string. The reason is the last tapped row, and
        // mSelected is still null if no row was tapped.
        ParamsBuilder builder = new ParamsBuilder().add("content_type", mContentType)
                .add("content_id", mContentId == null ? "" : mContentId).add("reason", mAdapter.mSelected);
        // The report reply is read with the same response type as the reason list; only err_code
        // and err_msg are used.
        mService.call(mService.request().report(builder.getRequestBody()), new CallBack<RspReportReason>() {
            @Override
            public void response(RspReportReason rsp) {
                Integer code = rsp.getErr_code();
                if (code != null && code == 0) {
                    ExtendedKt.toast("举报成功");
                    finish();
                } else {
                    ExtendedKt.toast(rsp.getErr_msg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ExtendedKt.toast(e.getMessage());
            }
        });
    }

    /** One row a reason; a tap selects it (the row shows selected). */
    public final class ReasonAdapter extends BaseSimpleAdapter<String> {
        /**
         * Text of the last tapped reason. It is matched by equals, so two rows with the same text
         * would both show selected.
         */
        public String mSelected;

        ReasonAdapter() {
            super(ReportActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemReportReasonBinding binding = ItemReportReasonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // An anonymous holder is enough, because onBindViewHolder finds the binding again from
            // itemView.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String reason = getItem(position);
            ItemReportReasonBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.tv.setText(reason);
            binding.tv.setSelected(reason != null && reason.equals(mSelected));
            holder.itemView.setOnClickListener(v -> {
                mSelected = reason;
                // Rebinding every row moves the selected look from the old row to the new one.
                notifyDataSetChanged();
            });
        }
    }
}
