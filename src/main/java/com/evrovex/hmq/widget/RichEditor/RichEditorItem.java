package com.evrovex.hmq.widget.RichEditor;

/** One block of a SortRichEditor: a text (imagePath null) or an image (text null). */
public class RichEditorItem {
    private String text;
    private String imagePath;

    public RichEditorItem(String text, String imagePath) {
        this.text = text;
        this.imagePath = imagePath;
    }

    public String getText() {
        return text;
    }

    public String getImagePath() {
        return imagePath;
    }
}
