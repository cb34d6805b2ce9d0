/*
 * Stand-in for the album picker's AlbumDirectoryActivity (library not served): lists the images
 * or videos found in the device's pictures, movies and camera folders, lets the user tick up to
 * the configured number and returns them as "outputList" (ArrayList<LocalMedia>) for request 88.
 * Its views are built in code.
 */
package com.yalantis.ucrop.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.PictureConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AlbumDirectoryActivity extends Activity {

    public static final int REQUEST_IMAGE = 88;
    private static final String[] IMAGE_EXT = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    private static final String[] VIDEO_EXT = {".mp4", ".3gp", ".mkv", ".webm", ".avi", ".mov"};

    private PictureConfig config;
    private List<String> paths = new ArrayList<>();
    private ListView listView;
    private TextView tvDone;

    public static void startPhoto(Activity activity, PictureConfig config) {
        Intent intent = new Intent(activity, AlbumDirectoryActivity.class);
        intent.putExtra("config", config);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PictureConfig) getIntent().getSerializableExtra("config");
        if (config == null) {
            config = new PictureConfig();
        }
        boolean video = config.getType() == 2;
        // 先放已选的，再扫描相册目录
        for (LocalMedia media : config.getSelectMedia()) {
            paths.add(media.getPath());
        }
        // Media is found by walking the public Pictures, Movies and DCIM folders for the listed
        // extensions, in the order listFiles returns, after the already selected paths; duplicates
        // are skipped. Files elsewhere are never listed, whereas the library's picker queries
        // Android's MediaStore.
        String[] dirs = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM};
        for (String dir : dirs) {
            scan(Environment.getExternalStoragePublicDirectory(dir), video ? VIDEO_EXT : IMAGE_EXT);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvCancel = barText("取消", 0);
        tvCancel.setOnClickListener(v -> finish());
        TextView tvTitle = barText(video ? "选择视频" : "选择图片", 1);
        tvTitle.setGravity(Gravity.CENTER);
        tvDone = barText("完成", 0);
        tvDone.setOnClickListener(v -> done());
        bar.addView(tvCancel);
        bar.addView(tvTitle);
        bar.addView(tvDone);
        root.addView(bar);

        listView = new ListView(this);
        // A plain checkable list of file names replaces the library's thumbnail grid. The config's
        // preview, camera and crop options are never read, so none of those steps happen before a
        // pick is returned.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < config.getSelectMedia().size(); i++) {
            listView.setItemChecked(i, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> onPick(position));
        TextView empty = new TextView(this);
        empty.setText(video ? "没有找到视频" : "没有找到图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        listView.setEmptyView(empty);
        setContentView(root);
        updateDone();
    }

    private TextView barText(String text, int weight) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setPadding(30, 30, 30, 30);
        tv.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : 0,
                LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    private void scan(File dir, String[] exts) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, exts);
                continue;
            }
            String name = file.getName().toLowerCase();
            for (String ext : exts) {
                if (name.endsWith(ext) && !paths.contains(file.getAbsolutePath())) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
    }

    private void onPick(int position) {
        // 单选：点了就返回
        if (config.getSelectMode() == 2) {
            ArrayList<LocalMedia> list = new ArrayList<>();
            list.add(toMedia(paths.get(position)));
            finishWith(list);
            return;
        }
        int max = Math.max(1, config.getMaxSelectNum());
        if (listView.isItemChecked(position) && listView.getCheckedItemCount() > max) {
            listView.setItemChecked(position, false);
            Toast.makeText(this, "最多只能选择" + max + (config.getType() == 2 ? "个视频" : "张图片"), Toast.LENGTH_SHORT).show();
        }
        updateDone();
    }

    private void updateDone() {
        int max = config.getSelectMode() == 2 ? 1 : Math.max(1, config.getMaxSelectNum());
        tvDone.setText("完成(" + listView.getCheckedItemCount() + "/" + max + ")");
    }

    private void done() {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (listView.isItemChecked(i)) {
                list.add(toMedia(paths.get(i)));
            }
        }
        if (list.isEmpty()) {
            Toast.makeText(this, "请选择", Toast.LENGTH_SHORT).show();
            return;
        }
        finishWith(list);
    }

    private void finishWith(ArrayList<LocalMedia> list) {
        Intent data = new Intent();
        data.putExtra("outputList", list);
        setResult(RESULT_OK, data);
        finish();
    }

    private LocalMedia toMedia(String path) {
        LocalMedia media = new LocalMedia(path);
        if (config.isCompress() && config.getType() != 2) {
            media.setCompressed(true);
            media.setCompressPath(compress(path));
        }
        return media;
    }

    // 大图缩到 1280 以内存 JPEG，小图原样用
    private String compress(String path) {
        File src = new File(path);
        if (src.length() <= 512 * 1024) {
            return path;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return path;
            }
            File dir = new File(getCacheDir(), "compress");
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + src.getName() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }
}
