// Stand-in for Kuaishou (kwad) ad SDK: video play options (callers pass null).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}
