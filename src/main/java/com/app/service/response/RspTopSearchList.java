/*
 * Carries a list of named search lists, each with an id, a name and an ArrayList of feed entries.
 * Only the feed entries implement Parcelable as well as Serializable, so an entry or a list of
 * entries can go into an Android Parcel, Bundle or Intent extra. The whole reply moves only
 * through Java serialization. The parcel layout is fixed by the order of writes in writeToParcel
 * and reads in the Parcel constructor, and the two must stay in step.
 */
package com.app.service.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

/**
 * Top search lists, one page per list.
 */
public class RspTopSearchList implements Serializable {
    public int err_code;
    public List<DataBean> data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public Integer id;
        public String name;
        /**
         * Declared as ArrayList, which is Serializable, rather than List, so serializing the outer
         * object does not depend on which list implementation a setter receives.
         */
        public ArrayList<FeedsBean> feeds;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<FeedsBean> getFeeds() {
            return feeds;
        }

        public void setFeeds(ArrayList<FeedsBean> feeds) {
            this.feeds = feeds;
        }

        public static class FeedsBean implements Parcelable, Serializable {
            public Integer id;
            public String title;
            public Integer content_id;
            public Integer content_type;

            /**
             * Leaves every field null. Entries built this way are filled through the setters,
             * apart from the Parcel path.
             */
            public FeedsBean() {
            }

            /**
             * Reads the fields back in exactly the order writeToParcel wrote them: id, title,
             * content_id, content_type. Reordering either side, or adding a field to only one
             * side, shifts every later read and yields wrong values. readValue returns null where
             * a null was written, so the boxed fields keep their nulls.
             */
            protected FeedsBean(Parcel in) {
                id = (Integer) in.readValue(Integer.class.getClassLoader());
                title = in.readString();
                content_id = (Integer) in.readValue(Integer.class.getClassLoader());
                content_type = (Integer) in.readValue(Integer.class.getClassLoader());
            }

            /**
             * Android finds this public static final field by the name CREATOR when rebuilding
             * entries from a Parcel. newArray returns a typed array of the given size with all
             * slots null.
             */
            public static final Creator<FeedsBean> CREATOR = new Creator<FeedsBean>() {
                @Override
                public FeedsBean createFromParcel(Parcel in) {
                    return new FeedsBean(in);
                }

                @Override
                public FeedsBean[] newArray(int size) {
                    return new FeedsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 means the parcel carries no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeValue, unlike writeInt, records a type tag and accepts null, so a null id
                // or content field survives the round trip.
                dest.writeValue(id);
                dest.writeString(title);
                dest.writeValue(content_id);
                dest.writeValue(content_type);
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Integer getContent_id() {
                return content_id;
            }

            public void setContent_id(Integer content_id) {
                this.content_id = content_id;
            }

            public Integer getContent_type() {
                return content_type;
            }

            public void setContent_type(Integer content_type) {
                this.content_type = content_type;
            }
        }
    }
}
