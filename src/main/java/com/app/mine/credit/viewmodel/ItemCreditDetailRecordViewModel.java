/*
 * Holds the display state of one row in the credit history list. renderView reads the record's
 * type code and sets the signed credit text, title and reduce flag for the four known codes. Any
 * other code, or a null record, only raises the unknown-type flag. The row's time is the record's
 * creation time, formatted from its RFC string.
 */
package com.app.mine.credit.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.service.response.RspCreditRecord;
import com.app.util.DateUtils;

public final class ItemCreditDetailRecordViewModel {

    //积分
    public final ObservableField<String> credit;
    //时间
    public final ObservableField<String> time;
    //标题
    public final ObservableField<String> title;
    //是否是减少的积分（积分变化量为负数）
    public final ObservableBoolean reduceCredit;
    //未知的积分变更类型
    public final ObservableBoolean unknownCreditType;

    public ItemCreditDetailRecordViewModel() {

        credit = new ObservableField<>();
        time = new ObservableField<>();
        title = new ObservableField<>();
        reduceCredit = new ObservableBoolean(false);
        unknownCreditType = new ObservableBoolean(false);
    }

    public final ObservableField<String> getCredit() {
        return credit;
    }

    public final ObservableField<String> getTime() {
        return time;
    }

    public final ObservableField<String> getTitle() {
        return title;
    }

    public final ObservableBoolean getReduceCredit() {
        return reduceCredit;
    }

    public final ObservableBoolean getUnknownCreditType() {
        return unknownCreditType;
    }

    public final void renderView(RspCreditRecord.CreditRecord creditRecord) {

        // A null record gives a null type, which leads to the unknown-type branch without touching
        // the record.
        Integer type = creditRecord != null ? creditRecord.getType() : null;

        // Each null check comes before the Integer comparison, so a null type is never unboxed.
        // Codes 4, 8 and 7 add credit; 10 subtracts it.
        if(type == null || type != 4) {

            if(type == null || type != 8) {

                if(type == null || type != 7) {

                    if(type == null || type != 10) {

                        // Only the flag changes here; credit, title and reduceCredit keep their
                        // previous values (empty and false on a new instance).
                        unknownCreditType.set(true);
                    }
                    else {

                        // Code 10 is the only reducing type, e.g. a credit of 20 shows as "-20"
                        // with reduceCredit true.
                        credit.set("-" + creditRecord.getCredit());
                        title.set("电视端使用手机端积分");
                        reduceCredit.set(true);
                        unknownCreditType.set(false);
                    }
                }
                else {

                    // Adding types prefix a plus sign, e.g. a credit of 20 shows as "+20".
                    credit.set("+" + creditRecord.getCredit());
                    title.set("分享应用获取积分");
                    reduceCredit.set(false);
                    unknownCreditType.set(false);
                }
            }
            else {

                credit.set("+" + creditRecord.getCredit());
                title.set("从分享链接注册获取积分");
                reduceCredit.set(false);
                unknownCreditType.set(false);
            }
        }
        else {

            credit.set("+" + creditRecord.getCredit());
            title.set("每日签到");
            reduceCredit.set(false);
            unknownCreditType.set(false);
        }

        String createdAt = creditRecord != null ? creditRecord.getCreated_at() : null;
        // The time is set only when created_at is present; otherwise it keeps its previous value.
        if(createdAt != null) {
            time.set(DateUtils.INSTANCE.getDateStrFromRFCStr(createdAt));
        }
    }
}
