package com.obsatro.mydrive.data

import android.content.Context
import com.obsatro.mydrive.R

/** Reads the REST configuration that the data link's SOCKS server is given: its base URL and API key. */
object PndRestConfigurationReader {
    fun read(context: Context): Pair<String, String> =
        Pair(context.getString(R.string.pnd_rest_url), context.getString(R.string.pnd_rest_api_key))
}
