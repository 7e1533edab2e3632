package com.app.webview

/**
 * The feedback page: a WebViewActivity opened with the feedback URL (extra "WebViewActivity") and
 * the title "意见反馈" (extra "title").
 */
class FeedbackActivity : WebViewActivity()
