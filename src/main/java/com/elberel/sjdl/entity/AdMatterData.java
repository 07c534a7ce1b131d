/*
 * Holds the material list response; each DataBean can travel in an Intent either as Serializable
 * or through its Parcel methods. The Parcel constructor reads the seven values in exactly the
 * order writeToParcel writes them, so a new field must be added to both at the same position.
 */
package com.elberel.sjdl.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the ad material list: data holds the uploaded materials.
 */
public class AdMatterData {

    /**
     * Null until assigned.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One material (matterType "1" is a video, others are pictures). checked is the local selection
     * state. The chosen items travel back to the caller in an Intent, hence Serializable and
     * Parcelable.
     */
    public static class DataBean implements Serializable, Parcelable {

        private String id;
        private String matterId;
        private String matterName;
        private String matterType;
        private String matterUrl;
        private String matterCoverUrl;
        /**
         * Written to the Parcel too, so the selection survives the trip between screens.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMatterId() {
            return matterId;
        }

        public String getMatterName() {
            return matterName;
        }

        public String getMatterType() {
            return matterType;
        }

        public String getMatterUrl() {
            return matterUrl;
        }

        public String getMatterCoverUrl() {
            return matterCoverUrl;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Declared explicitly because adding the Parcel constructor removes Java's implicit
         * no-argument one.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            id = in.readString();
            matterId = in.readString();
            matterName = in.readString();
            matterType = in.readString();
            matterUrl = in.readString();
            matterCoverUrl = in.readString();
            // The boolean is stored as one byte: 1 for true, 0 for false; any non-zero byte reads
            // back as true.
            checked = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(matterId);
            dest.writeString(matterName);
            dest.writeString(matterType);
            dest.writeString(matterUrl);
            dest.writeString(matterCoverUrl);
            dest.writeByte((byte) (checked ? 1 : 0));
        }

        /**
         * 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android requires a public static field named CREATOR to rebuild Parcelable objects;
         * createFromParcel delegates to the Parcel constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Array of nulls, sized for the Parcel framework to fill.
                return new DataBean[size];
            }
        };
    }
}
