/*
 * Describes a media item for Gson: a type tag, a reference string, a metadata string and a cover
 * flag, each mapped to the JSON key of its own field name.
 */
package com.obsatro.mydrive.commons.models.gor;

import com.google.gson.annotations.SerializedName;

public class Media
{
    @SerializedName("type")
    private String type = "MEDIA";
    @SerializedName("reference")
    private String reference;
    @SerializedName("metadata")
    private String metadata;
    @SerializedName("cover")
    private boolean cover;

    public String getType()
    {
        return type;
    }

    public String getReference()
    {
        return reference;
    }

    public void setReference(String reference)
    {
        this.reference = reference;
    }

    public String getMetadata()
    {
        return metadata;
    }

    public void setMetadata(String metadata)
    {
        this.metadata = metadata;
    }

    /**
     * Read and written from Kotlin as isCover.
     */
    public boolean isCover()
    {
        return cover;
    }

    public void setCover(boolean cover)
    {
        this.cover = cover;
    }
}
