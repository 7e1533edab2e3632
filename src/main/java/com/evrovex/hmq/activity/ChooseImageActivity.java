/*
 * Lets the user pick pictures from device storage and returns them as a result: one picture when
 * type is 1, otherwise up to a limit set by the stored user level. Once the storage permission is
 * granted, a worker thread queries MediaStore for JPEG, PNG and GIF rows. It builds a newest-first
 * image list and a folder list, then sends message 1 so the UI thread creates the grid adapter.
 * The handler also carries selection updates from the grid adapter, which replace the list that
 * confirm sends back. A folder popup, usable once loading has ended, switches the grid between all
 * images and the files of one directory.
 */
package com.evrovex.hmq.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.PictureGridAdapter;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.permission.PermissionHelper;
import com.evrovex.hmq.util.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ChooseImageActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements View.OnClickListener {
    @Bind(R.id.cancel)
    TextView mCancel;
    @Bind(R.id.choose_file)
    TextView mChooseFile;
    @Bind(R.id.selected_num)
    TextView mSelectedNum;
    @Bind(R.id.confirm)
    RelativeLayout mConfirm;
    @Bind(R.id.picture_list)
    GridView mPictureGridView;
    private Context context;
    private Activity activity;
    private int selectedCount;
    private int pickType;
    private PictureGridAdapter pictureAdapter;
    private DisplayMetrics displayMetrics;
    private float density;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_select_picture);
        context = this;
        activity = this;
        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        ButterKnife.bind(this);
        // "num" is the count of pictures already chosen. It is the first number of the counter and
        // is passed to the grid adapter.
        selectedCount = getIntent().getIntExtra("num", 0);
        pickType = getIntent().getIntExtra("type", 0);
        // Type 1 is a single pick, so the limit is 1 and the counter is hidden; any other type
        // gets the level-based limit.
        if (pickType == 1) {
            maxCount = 1;
            mSelectedNum.setVisibility(View.GONE);
        } else {
            applyUserLimit();
        }
        // Loading starts only after the write-storage permission is granted; the folder button
        // asks for it again.
        PermissionHelper.request(this, () -> loadAllImages(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        mChooseFile.setOnClickListener(this);
    }

    /**
     * Sets the limit from the stored level: Lv1, Lv2 or empty give 9, Lv3 gives 12, Lv4 gives 15,
     * and any other value gives 20. The match ignores case, so "lv3" with num 2 shows "2/12".
     */
    private void applyUserLimit() {
        String userLv = (String) SpUtil.get(context, "user_level", "");

        if ("Lv1".equalsIgnoreCase(userLv) || "Lv2".equalsIgnoreCase(userLv)
                || TextUtils.isEmpty(userLv)) {
            maxCount = 9;
        } else if ("Lv3".equalsIgnoreCase(userLv)) {
            maxCount = 12;
        } else if ("Lv4".equalsIgnoreCase(userLv)) {
            maxCount = 15;
        } else {
            maxCount = 20;
        }
        mSelectedNum.setText(selectedCount + "/" + maxCount);
    }

    /**
     * Maps each directory path to the MediaStore paths found in it. The key is the full path, so
     * two folders with the same name stay separate.
     */
    private HashMap<String, List<String>> folderFiles = new HashMap<>();
    /**
     * allFiles and items are parallel and are rebuilt together whenever the grid source changes.
     */
    private ArrayList<File> allFiles = new ArrayList<>();
    private ArrayList<SelectedImage> items = new ArrayList<>();
    /**
     * Replaced by messages 0 and 99, and sent back by confirm.
     */
    private ArrayList<SelectedImage> selectedItems = new ArrayList<>();
    private ArrayList<ImageFolder> folders = new ArrayList<>();
    /**
     * Set by the worker when the scan ends, whether or not it failed; showFolderPopup does nothing
     * until it is set.
     */
    private boolean loaded;

    private void loadAllImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor mCursor = null;
                try {
                    Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=?";

                    String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/gif"};

                    String sortOrder = MediaStore.Images.Media.DATE_MODIFIED;

                    // The ascending DATE_MODIFIED order from the query is later replaced by the
                    // file-time sort below.
                    mCursor = context.getContentResolver().query(mImageUri, null, selection, selectionArgs, sortOrder);
                    if (mCursor != null) {
                        // The all-images entry is added first and starts selected, so index 0 in
                        // the popup means all images, which the click handler relies on.
                        folders.add(new ImageFolder("all", "全部图片", "all", 0, true));
                        while (mCursor.moveToNext()) {
                            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            File file = new File(path);
                            allFiles.add(file);

                            String dirname = new File(path).getParentFile().getName();
                            String dirPath = new File(path).getParentFile().getPath();
                            // The first row from a new directory creates its folder entry; later
                            // rows from that directory only append their path.
                            if (!folderFiles.containsKey(dirPath)) {
                                List<String> files = new ArrayList<>();
                                files.add(path);
                                folderFiles.put(dirPath, files);
                                Boolean hasCover = false;
                                int coverDex = 0;
                                int picCount = 0;
                                // The folder's count and cover come from listing the directory on
                                // disk, not from the MediaStore rows. For example, a directory
                                // holding a.jpg, b.PNG and notes.txt gets a count of 2.
                                File[] imgFiles = new File(dirPath).listFiles();
                                if (imgFiles != null) {
                                    // Scanning backwards makes the cover the last matching file in
                                    // listFiles order. The suffix match ignores case and takes
                                    // .jpeg, as the MediaStore rows for the same folder do.
                                    for (int i = imgFiles.length - 1; i >= 0; i--) {
                                        if (imgFiles[i].getPath().matches("(?i).*\\.(jpe?g|png|gif)")) {
                                            if (!hasCover) {
                                                hasCover = true;
                                                coverDex = i;
                                            }

                                            picCount++;
                                        }
                                    }
                                    folders.add(new ImageFolder(imgFiles[coverDex].getPath(), dirname, dirPath, picCount, false));
                                } else {
                                    // listFiles returns null when the directory cannot be listed;
                                    // the entry then has an empty cover and a count of 0.
                                    folders.add(new ImageFolder("", dirname, dirPath, 0, false));
                                }

                            } else {
                                folderFiles.get(dirPath).add(path);
                            }
                        }


                        if (allFiles != null) {
                            Collections.sort(allFiles, new FileTimeComparator());
                            for (File file : allFiles) {
                                items.add(new SelectedImage(file.getPath(), false));
                            }
                            // The all-images entry takes the newest file as its cover and the
                            // total number of MediaStore rows as its count.
                            folders.get(0).coverPath = allFiles.get(0).getPath();
                            folders.get(0).imageCount = allFiles.size();
                            // The adapter is built in the handler because views may only be
                            // touched on the UI thread.
                            handler.sendMessage(Message.obtain(handler, 1));
                        }

                        loaded = true;
                        mCursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mCursor != null) {
                        mCursor.close();
                    }
                    loaded = true;
                    if (allFiles != null && allFiles.size() > 0) {
                        handler.sendMessage(Message.obtain(handler, 1));
                    }
                }
            }
        }).start();
    }

    /**
     * The query runs on a worker thread and the lists are replaced on the UI thread. Message 1 then
     * replaces the grid adapter rather than refreshing it.
     */
    private void loadAllPictures() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=?";

                    String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/gif"};

                    String sortOrder = MediaStore.Images.Media.DATE_MODIFIED;

                    Cursor mCursor = context.getContentResolver().query(mImageUri, null, selection, selectionArgs, sortOrder);
                    if (mCursor != null) {
                        final ArrayList<File> loadedFiles = new ArrayList<>();
                        while (mCursor.moveToNext()) {
                            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            File file = new File(path);
                            loadedFiles.add(file);
                        }

                        // Sorting runs on the worker, so the UI-thread runnable only copies the
                        // results.
                        Collections.sort(loadedFiles, new FileTimeComparator());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // items and allFiles are changed only inside this posted runnable,
                                // so they are never rewritten while the UI thread is drawing the
                                // grid.
                                items.clear();
                                allFiles.clear();
                                allFiles.addAll(loadedFiles);
                                for (File file : allFiles) {
                                    items.add(new SelectedImage(file.getPath(), false));
                                }
                                if (pictureAdapter != null) {
                                    pictureAdapter.notifyDataSetChanged();
                                }
                                handler.sendMessage(Message.obtain(handler, 1));
                            }
                        });
                        mCursor.close();
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the calling thread and lists the directory directly rather than using folderFiles.
     * It needs pictureAdapter to exist already, which message 1 ensures. The current selection is
     * not cleared.
     */
    private void loadFolder(String dir) {
        try {
            items.clear();
            allFiles.clear();
            File[] files = new File(dir).listFiles();
            if (files != null) {
                for (File f : files) {
                    // Uses the same pattern as the folder scan, so while the directory is
                    // unchanged the grid shows the files the popup counted.
                    if (f.getPath().matches("(?i).*\\.(jpe?g|png|gif)")) {
                        allFiles.add(f);
                    }
                }
            }

            if (allFiles != null) {
                Collections.sort(allFiles, new FileTimeComparator());
                for (File file : allFiles) {
                    items.add(new SelectedImage(file.getPath(), false));
                }
                pictureAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The handler is created during activity construction on the UI thread, so messages sent from
     * the worker are handled there. Message 0 comes from the grid adapter with a count in arg1 and
     * the selection list in obj. Message 99 carries a single path.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // For example, an arg1 of 3 with a maxCount of 9 shows "3/9".
                    mSelectedNum.setText(msg.arg1 + "/" + maxCount);
                    selectedItems = (ArrayList<SelectedImage>) msg.obj;
                    break;
                case 1:
                    // A new adapter is built on each message 1 with the current selection and
                    // selectedCount, so the previous grid's state is dropped.
                    pictureAdapter = new PictureGridAdapter(context, items, handler, selectedItems, selectedCount, pickType);
                    mPictureGridView.setAdapter(pictureAdapter);
                    break;
                case 99:
                    String path = msg.obj.toString();
                    selectedItems.clear();
                    // The selection is replaced by exactly one item, marked as selected.
                    selectedItems.add(new SelectedImage(path, true));
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.confirm:
                // The selection goes into a bundle under "mSelectedPicArrayList", which is stored
                // as the "bundle" extra and returned with result code 0.
                Intent intent = new Intent(ChooseImageActivity.this, AddThemeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mSelectedPicArrayList", selectedItems);
                for (SelectedImage item : selectedItems) {
                }
                intent.putExtra("bundle", bundle);
                setResult(0, intent);
                finish();
                break;
            case R.id.choose_file:
                PermissionHelper.request(this,
                        () -> showFolderPopup(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }

    /**
     * Sorts newest first. If file1 was modified at 100 and file2 at 200, compare returns 1, so
     * file2 comes before file1.
     */
    private class FileTimeComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            File file1 = (File) o1;
            File file2 = (File) o2;

            return compareModified(file1, file2);
        }

        public int compareModified(File file1, File file2) {

            // lastModified is read from disk on every comparison. A missing file reads as 0, so it
            // sorts last.
            if (file1.lastModified() < file2.lastModified()) {
                return 1;
            }
            if (file1.lastModified() > file2.lastModified()) {
                return -1;
            }
            return 0;
        }
    }

    private PopupWindow folderPopup;
    private ImageFileAdapter folderAdapter;
    private ListView folderListView;

    /**
     * Builds a new list and popup on each call, and only after loading has ended.
     */
    private void showFolderPopup() {
        try {
            if (loaded) {
                View menuLayout = LayoutInflater.from(context).inflate(R.layout.choose_image_source, null);
                folderListView = (ListView) menuLayout.findViewById(R.id.pop_menu_list);
                folderAdapter = new ImageFileAdapter(context, folders);
                folderListView.setAdapter(folderAdapter);
                folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 reloads all images from MediaStore; any other position reads
                        // that folder's directory.
                        if (position == 0) {
                            loadAllPictures();
                        } else {
                            loadFolder(folders.get(position).dirPath);
                        }
                        // Exactly the tapped entry is marked, and the adapter then redraws the
                        // checkmarks.
                        for (int i = 0; i < folders.size(); i++) {
                            if (i == position) {
                                folders.get(i).selected = true;
                            } else {
                                folders.get(i).selected = false;
                            }
                        }
                        folderAdapter.notifyDataSetChanged();
                        mChooseFile.setText(folders.get(position).name);
                        folderPopup.dismiss();
                    }
                });
                folderPopup = new PopupWindow(menuLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                folderPopup.setTouchable(true);
                // Setting a background drawable lets outside touches dismiss the popup, together
                // with the outside-touchable flag below.
                folderPopup.setBackgroundDrawable(new BitmapDrawable());
                int[] location = new int[2];
                mChooseFile.getLocationOnScreen(location);
                // The y position is mChooseFile's top edge on screen plus 31dp. With a top of 100
                // px and a density of 2, the popup sits at 162 px.
                folderPopup.showAtLocation(mChooseFile, Gravity.NO_GRAVITY, 0, (int) (location[1] + 31 * density));
                // Dims the whole window to half opacity; the dismiss listener restores it to fully
                // opaque.
                setWindowAlpha(0.5f);
                folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1.0f);
                    }
                });
                // Focus and outside touch are set after showing, and update() applies them to the
                // popup already on screen.
                folderPopup.setFocusable(true);
                folderPopup.setOutsideTouchable(true);
                folderPopup.update();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the alpha of the activity window's attributes, where 0 is transparent and 1 is
     * opaque.
     */
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Shares the activity's folders list, so changes to the selected flags appear after
     * notifyDataSetChanged.
     */
    public class ImageFileAdapter extends BaseAdapter {
        Context context;
        ArrayList<ImageFolder> folders;

        public ImageFileAdapter(Context context, ArrayList<ImageFolder> files) {
            this.context = context;
            this.folders = files;
        }

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Object getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.image_file_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(folders.get(position).name);
            // The count is shown with a unit suffix after it.
            holder.num.setText(folders.get(position).imageCount + "张");
            ImageLoader.loadLocalImage(context, "file://" + folders.get(position).coverPath, holder.imageView);
            if (folders.get(position).selected) {
                holder.isSelected.setVisibility(View.VISIBLE);
            } else {
                holder.isSelected.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.image)
            ImageView imageView;
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.num)
            TextView num;
            @Bind(R.id.isSelected)
            ImageView isSelected;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * One popup row: cover image path, display name, the directory that loadFolder reads, the
     * image count, and whether the row shows a checkmark.
     */
    class ImageFolder {
        String coverPath;
        String name;
        String dirPath;
        int imageCount;
        Boolean selected;

        public ImageFolder(String coverPath, String name, String dirPath, int imageCount, Boolean selected) {
            this.coverPath = coverPath;
            this.name = name;
            this.dirPath = dirPath;
            this.imageCount = imageCount;
            this.selected = selected;
        }
    }
}
