package com.app.discover

import com.app.page.MultiPageFragment

/**
 * Tab fragment for pages of type 1 with alias "discover": a multi-page fragment over the Page given
 * in its arguments.
 */
class DiscoverPageFragment : MultiPageFragment()
