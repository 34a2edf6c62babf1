package com.obsatro.mydrive.commons.models.gor;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a refused GOR request.
 */
public class GorError
{
    @SerializedName("errorType")
    private String errorType;

    public String getErrorType()
    {
        return errorType;
    }
}
