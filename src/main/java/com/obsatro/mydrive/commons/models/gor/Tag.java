/*
 * Describes a tag read from JSON by Gson: its name, localized name, type, position within that
 * type, and media. Identity rests on name alone, so tags in sets or as map keys collapse by name.
 */
package com.obsatro.mydrive.commons.models.gor;

import com.google.gson.annotations.SerializedName;

/**
 * Two tags are the same tag when their names are equal.
 */
public class Tag
{
    @SerializedName("name")
    private String name;
    @SerializedName("localizedName")
    private String localizedName;
    @SerializedName("tagType")
    private TagType tagType;
    @SerializedName("orderIndexWithinType")
    private int orderIndexWithinType;
    @SerializedName("media")
    private Media media;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getLocalizedName()
    {
        return localizedName;
    }

    public void setLocalizedName(String localizedName)
    {
        this.localizedName = localizedName;
    }

    public TagType getTagType()
    {
        return tagType;
    }

    public void setTagType(TagType tagType)
    {
        this.tagType = tagType;
    }

    public int getOrderIndexWithinType()
    {
        return orderIndexWithinType;
    }

    public void setOrderIndexWithinType(int orderIndexWithinType)
    {
        this.orderIndexWithinType = orderIndexWithinType;
    }

    public Media getMedia()
    {
        return media;
    }

    @Override
    public boolean equals(Object o)
    {
        // Ignores every field but name, so two tags with the same name but a different type, order
        // or media count as equal.
        return o instanceof Tag && name != null && name.equals(((Tag) o).name);
    }

    @Override
    public int hashCode()
    {
        // Hashes only name, matching equals, so equal tags share a hash; a null name hashes to 0.
        return name == null ? 0 : name.hashCode();
    }
}
