/*
 * Builds the editor in code as a vertical LinearLayout inside the ScrollView: child 0 is always
 * the title field and every later child is a text block (EditText) or an image block (ImageView
 * tagged with its file path). lastEditor tracks the text block that last gained focus or was
 * created, and addImages inserts after it. getItems walks the children in order and feeds both
 * getContent and saveDraft, while restoreDraft rebuilds the children from saved JSON during
 * construction.
 */
package com.evrovex.hmq.widget.RichEditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor of a new theme: a title line, then text and image blocks in order. Images are inserted after the text
 * block being edited, each followed by a new text block. In sort mode the blocks cannot be edited and a tap on a
 * block moves it one place up. The draft (title and blocks) is kept in preferences until cleared.
 */
public class SortRichEditor extends ScrollView {
    /**
     * Name of a preferences file that holds only the draft, which is why clearDraft can wipe the
     * whole file.
     */
    private static final String DRAFT_PREFS = "sort_rich_editor";
    private final LinearLayout container;
    private final EditText titleEditor;
    private EditText lastEditor;
    private boolean sortMode = false;

    public SortRichEditor(Context context) {
        this(context, null);
    }

    public SortRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleEditor = new EditText(context);
        titleEditor.setHint("标题");
        titleEditor.setSingleLine(true);
        container.addView(titleEditor);
        // A saved draft replaces the default empty text block; without one the editor starts with
        // the title and a single empty block.
        if (!restoreDraft()) {
            addTextBlock("", container.getChildCount());
        }
    }

    private EditText addTextBlock(String text, int index) {
        EditText block = new EditText(getContext());
        block.setHint("内容");
        block.setText(text);
        block.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Focus updates lastEditor so that images go after whichever text block the user last
        // typed in.
        block.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) lastEditor = (EditText) v;
        });
        block.setOnClickListener(this::onBlockClick);
        container.addView(block, index);
        // A newly created block also becomes lastEditor, so after addImages the trailing empty
        // text block is the insert point.
        lastEditor = block;
        return block;
    }

    private void addImageBlock(String path, int index) {
        ImageView image = new ImageView(getContext());
        // The path is kept as the tag because getItems reads it back from here; the decoded bitmap
        // is full size, and null if the file can't be decoded.
        image.setTag(path);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        image.setOnClickListener(this::onBlockClick);
        container.addView(image, index);
    }

    private void onBlockClick(View block) {
        if (!sortMode) return;
        int index = container.indexOfChild(block);
        // Index 0 is the title and index 1 the first block, so only blocks from index 2 can move;
        // e.g. a tap on the block at 3 swaps it with the one at 2.
        if (index > 1) {
            container.removeViewAt(index);
            container.addView(block, index - 1);
        }
    }

    public void addImage(String path) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        addImages(paths);
    }

    public void addImages(List<String> paths) {
        // Example: children [title, text A] with text A as lastEditor give index 2; two paths then
        // yield image at 2, empty text at 3, image at 4, empty text at 5.
        int index = lastEditor == null ? container.getChildCount() : container.indexOfChild(lastEditor) + 1;
        for (String path : paths) {
            addImageBlock(path, index++);
            addTextBlock("", index++);
        }
    }

    public EditText getLastEditor() {
        return lastEditor;
    }

    /** Enters or leaves sort mode; returns true when now sorting. */
    public boolean toggleSortMode() {
        sortMode = !sortMode;
        for (int i = 1; i < container.getChildCount(); i++) {
            View block = container.getChildAt(i);
            if (block instanceof EditText) {
                block.setFocusable(!sortMode);
                block.setFocusableInTouchMode(!sortMode);
            }
        }
        return sortMode;
    }

    /** Leaves sort mode; returns true when it was sorting. */
    public boolean exitSortMode() {
        if (!sortMode) return false;
        toggleSortMode();
        return true;
    }

    public boolean isEditing() {
        return !sortMode;
    }

    public String getTitleData() {
        return titleEditor.getText().toString().trim();
    }

    /** The text of all text blocks. */
    public String getContent() {
        StringBuilder content = new StringBuilder();
        for (RichEditorItem item : getItems()) {
            if (item.getText() != null) content.append(item.getText());
        }
        // Texts are joined with no separator, so blocks "a" and "b" give "ab"; images add nothing.
        return content.toString().trim();
    }

    /** The blocks in order; empty text blocks are left out. */
    public List<RichEditorItem> getItems() {
        List<RichEditorItem> items = new ArrayList<>();
        for (int i = 1; i < container.getChildCount(); i++) {
            View block = container.getChildAt(i);
            if (block instanceof EditText) {
                String text = ((EditText) block).getText().toString();
                // Empty text blocks, such as the one after each image, are dropped, so they are
                // neither part of the content nor saved in the draft.
                if (text.length() > 0) items.add(new RichEditorItem(text, null));
            } else {
                items.add(new RichEditorItem(null, (String) block.getTag()));
            }
        }
        return items;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(DRAFT_PREFS, Context.MODE_PRIVATE);
    }

    public void saveDraft() {
        try {
            JSONArray blocks = new JSONArray();
            for (RichEditorItem item : getItems()) {
                // org.json's put with a null value removes the key, so a text item is saved
                // without "image" and an image item without "text"; restoreDraft relies on this
                // through has("image").
                blocks.put(new JSONObject().put("text", item.getText()).put("image", item.getImagePath()));
            }
            prefs().edit().putString("title", titleEditor.getText().toString()).putString("blocks", blocks.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearDraft() {
        prefs().edit().clear().apply();
    }

    private boolean restoreDraft() {
        String blocks = prefs().getString("blocks", null);
        if (blocks == null) return false;
        try {
            titleEditor.setText(prefs().getString("title", ""));
            JSONArray array = new JSONArray(blocks);
            for (int i = 0; i < array.length(); i++) {
                JSONObject block = array.getJSONObject(i);
                if (block.has("image")) {
                    addImageBlock(block.getString("image"), container.getChildCount());
                } else {
                    addTextBlock(block.optString("text"), container.getChildCount());
                }
            }
            // Keeps the editor ending with a text block: if the draft ended with an image, or held
            // no text so lastEditor is still null, an empty one is appended.
            if (lastEditor == null || container.indexOfChild(lastEditor) != container.getChildCount() - 1) {
                addTextBlock("", container.getChildCount());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Frees the images' bitmaps. */
    public void release() {
        // Only the ImageViews' drawables are cleared; the blocks stay in place, so getItems still
        // returns their paths from the tags.
        for (int i = 1; i < container.getChildCount(); i++) {
            View block = container.getChildAt(i);
            if (block instanceof ImageView) ((ImageView) block).setImageDrawable(null);
        }
    }
}
