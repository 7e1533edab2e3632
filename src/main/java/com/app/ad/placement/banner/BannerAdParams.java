package com.app.ad.placement.banner;

import com.app.ad.common.AdParams;

/**
 * Banner-specific AdParams type that adds nothing to its parent.
 */
public class BannerAdParams extends AdParams {

}
