/*
 * Holds a response made of a string errno, a string content and an optional nested DataBean of ten
 * string fields, and passes it between Android components as a Parcelable. writeToParcel writes
 * the two outer strings and then the nested bean. Both the Parcel constructor (used by CREATOR)
 * and readFromParcel read them back in that same order. Values are read by position with no tags,
 * so any added, removed or reordered field must change identically in writeToParcel, the
 * constructor and readFromParcel, or later fields come back shifted.
 */
package com.jalvalia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlpBottleBean implements Parcelable {

    private String errno;
    private String content;
    private DataBean data;

    public String getContent() {
        return content;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrno() {
        return errno;
    }

    /**
     * Refills an existing instance using the same read sequence as the Parcel constructor, so the
     * parcel position must sit at the start of data written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.errno = in.readString();
        this.content = in.readString();
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // stored, and DataBean's own loader lets that lookup succeed. A data value written as null
        // comes back as null.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public PlpBottleBean() {
    }

    /**
     * Reads errno, content and then the nested bean, mirroring writeToParcel; readString returns
     * null for a string written as null.
     */
    public PlpBottleBean(Parcel in) {
        this.errno = in.readString();
        this.content = in.readString();
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<PlpBottleBean> CREATOR = new Parcelable.Creator<PlpBottleBean>() {
        @Override
        public PlpBottleBean createFromParcel(Parcel source) {
            return new PlpBottleBean(source);
        }

        @Override
        public PlpBottleBean[] newArray(int size) {
            return new PlpBottleBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errno);
        dest.writeString(this.content);
        // Writes the nested bean's class name followed by its fields and passes flags through;
        // data may be null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Ten string fields are flattened one after another, and writeToParcel and both readers must
     * list them in the same order, type through usernum.
     */
    public static class DataBean implements Parcelable {

        private String type;
        private String content;
        private String userid;
        private String gender;
        private String age;
        private String married;
        private String blog_id;
        private String headpho;
        private String nickname;
        private String usernum;

        public String getAge() {
            return age;
        }

        public String getBlog_id() {
            return blog_id;
        }

        public String getContent() {
            return content;
        }

        public String getGender() {
            return gender;
        }

        public String getHeadpho() {
            return headpho;
        }

        public String getMarried() {
            return married;
        }

        public String getNickname() {
            return nickname;
        }

        public String getType() {
            return type;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsernum() {
            return usernum;
        }

        public void readFromParcel(Parcel in) {
            this.type = in.readString();
            this.content = in.readString();
            this.userid = in.readString();
            this.gender = in.readString();
            this.age = in.readString();
            this.married = in.readString();
            this.blog_id = in.readString();
            this.headpho = in.readString();
            this.nickname = in.readString();
            this.usernum = in.readString();
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHeadpho(String headpho) {
            this.headpho = headpho;
        }

        public void setMarried(String married) {
            this.married = married;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsernum(String usernum) {
            this.usernum = usernum;
        }

        public DataBean() {
        }

        /**
         * If writeToParcel wrote usernum before nickname, this constructor would put each value
         * into the other field, so the two sequences must stay aligned.
         */
        public DataBean(Parcel in) {
            this.type = in.readString();
            this.content = in.readString();
            this.userid = in.readString();
            this.gender = in.readString();
            this.age = in.readString();
            this.married = in.readString();
            this.blog_id = in.readString();
            this.headpho = in.readString();
            this.nickname = in.readString();
            this.usernum = in.readString();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Zero means the flattened data holds no file descriptors, since only strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.content);
            dest.writeString(this.userid);
            dest.writeString(this.gender);
            dest.writeString(this.age);
            dest.writeString(this.married);
            dest.writeString(this.blog_id);
            dest.writeString(this.headpho);
            dest.writeString(this.nickname);
            dest.writeString(this.usernum);
        }
    }

    /**
     * Returns zero because neither this object nor the nested DataBean writes file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
