package com.obsatro.mydrive.commons.utils;

import java.util.Locale;

/**
 * Links into the support site, whose address the setting (system property) mydrive.support.url
 * names.
 */
public class LinksUtils {

    /**
     * The FAQ page in the user's language: the support site, the language, then the partial link,
     * e.g. "http://localhost/support/en/connect".
     */
    public static String getFAQLinkForConnectFlow(String partialLink) {
        String site = System.getProperty("mydrive.support.url", "http://localhost/support").replaceAll("/+$", "");
        return site + "/" + Locale.getDefault().getLanguage() + "/" + partialLink;
    }
}
