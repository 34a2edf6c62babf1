/*
 * Holds a reference string that Gson fills from the key reference and that can also pass through
 * an Android Parcel; CREATOR rebuilds an instance with the protected constructor.
 */
package com.obsatro.mydrive.commons.models.gor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MediaReference implements Parcelable
{
    @SerializedName("reference")
    private String reference;

    public String getReference()
    {
        return reference;
    }

    /**
     * Reads fields in the order writeToParcel writes them, so a field added on one side must be
     * added on the other at the same position.
     */
    protected MediaReference(Parcel in)
    {
        reference = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(reference);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<MediaReference> CREATOR = new Parcelable.Creator<MediaReference>()
    {
        @Override
        public MediaReference createFromParcel(Parcel in)
        {
            return new MediaReference(in);
        }

        @Override
        public MediaReference[] newArray(int size)
        {
            return new MediaReference[size];
        }
    };
}
