package com.evrovex.hmq.adapter;

import java.util.List;

/** A page of popular diaries (DiaryAdapter): title, author, praise count and the rendered page image. */
public class HotListEntity {
    public String reCode;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String title;
        public String userName;
        public String userImage;
        public int zan;
        public boolean iszan;
        public String renderimg;
        public int page_width;
    }
}
