/*
 * Decodes the picture once in onCreate, crops it to a centred square, shrinks it to 640 by 640
 * when larger, and shows it; save compresses that same bitmap.
 */
package com.evrovex.hmq.widget.imageviewcrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrovex.hmq.util.FormatUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops a picture (extra "imgpath") to the centred square for an avatar. "确定" writes the square (at most 640 px) as
 * JPEG to a new file of the image directory and returns its path in "imgpath"; back returns nothing.
 */
public class DisplayImageActivity extends Activity {
    /**
     * Null when the path could not be decoded; then the preview stays empty and the button just
     * closes the screen.
     */
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        picture = BitmapFactory.decodeFile(getIntent().getStringExtra("imgpath"));
        if (picture != null) {
            int side = Math.min(picture.getWidth(), picture.getHeight());
            // Example: 800 by 600 gives side 600 and a square starting at x 100, y 0.
            picture = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
            // A square of 640 or less keeps its size.
            if (side > 640) picture = Bitmap.createScaledBitmap(picture, 640, 640, true);
            preview.setImageBitmap(picture);
        }
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> save());
        root.addView(confirm);
        setContentView(root);
    }

    private void save() {
        if (picture == null) {
            finish();
            return;
        }
        File out = new File(FormatUtils.generateImagePath());
        // Creates the image directory if needed so the stream can open.
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            setResult(RESULT_OK, new Intent().putExtra("imgpath", out.getPath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Finishes whether or not writing worked; on failure no result was set, so the caller sees
        // a cancel.
        finish();
    }
}
