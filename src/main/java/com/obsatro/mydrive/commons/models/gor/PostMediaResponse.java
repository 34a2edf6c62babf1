/*
 * Holds the key and media reference array of a media post response, which Gson fills from JSON
 * through the serialized names, and passes it between Android components as a Parcelable.
 * writeToParcel writes the key and then the array, and the Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package com.obsatro.mydrive.commons.models.gor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class PostMediaResponse implements Parcelable
{

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("references")
    @Expose
    private MediaReference[] references;

    /**
     * @return The key
     */
    public String getKey()
    {
        return key;
    }

    /**
     * @param key The key
     */
    public void setKey(String key)
    {
        this.key = key;
    }

    /**
     * @return The references
     */
    public MediaReference[] getReferences()
    {
        // Returns the stored array itself, so changes a caller makes to its elements show up in
        // this object.
        return references;
    }

    /**
     * @param references The references
     */
    public void setReferences(MediaReference[] references)
    {
        this.references = references;
    }

    protected PostMediaResponse(Parcel in)
    {
        key = in.readString();
        // Read back in the same format written by writeParcelableArray
        Parcelable[] parcelables = in.readParcelableArray(MediaReference.class.getClassLoader());
        if (parcelables != null)
        {
            // The array comes back typed as Parcelable[], so a plain cast to MediaReference[]
            // would fail at runtime, while Arrays.copyOf builds a MediaReference[] with the same
            // elements. A null array that was written reads back as null, which leaves references
            // null.
            references = Arrays.copyOf(parcelables, parcelables.length, MediaReference[].class);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(key);
        // The flag value 0 is passed on to each element, not the flags given to this method.
        dest.writeParcelableArray(references, 0);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<PostMediaResponse> CREATOR = new Parcelable.Creator<PostMediaResponse>()
    {
        @Override
        public PostMediaResponse createFromParcel(Parcel in)
        {
            return new PostMediaResponse(in);
        }

        @Override
        public PostMediaResponse[] newArray(int size)
        {
            return new PostMediaResponse[size];
        }
    };
}
