/*
 * Gives scheme-less image addresses an http scheme.
 */
package com.renvivik.shoppingguide.util.picload;

import com.renvivik.shoppingguide.util.LogUtil;

public class ImageUrlHelper {

    /**
     * A null imageUrl throws NullPointerException at startsWith.
     */
    public static String normalizeUrl(String imageUrl, int radio) {
        LogUtil.log("image_url--->" + imageUrl);
        if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
            if (imageUrl.startsWith("//")) {
                imageUrl = "http:" + imageUrl;
            } else {
                imageUrl = "http://" + imageUrl;
            }
            LogUtil.log("image_url--->" + imageUrl);
        }
        return imageUrl;
    }
}
