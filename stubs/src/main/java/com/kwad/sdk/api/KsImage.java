// Stand-in for Kuaishou (kwad) ad SDK: image of a native ad.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
