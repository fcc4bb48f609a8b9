// Stand-in for the imgsel picture picker screen: only what this app calls, views built in code.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 图片选择：扫描外部存储里的 jpg/jpeg/png，勾选后确定，以 "result" 返回所选路径列表。
 */
public class ImgSelActivity extends Activity {

    private static final int REQUEST_CAMERA = 1;
    // 设置里的 ImageLoader 是匿名内部类，不能放进 Intent
    private static ImgSelConfig sConfig;

    private ImgSelConfig mConfig;
    private final List<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private TextView mConfirm;
    private BaseAdapter mAdapter;
    private File mCameraFile;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        sConfig = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mConfig = sConfig;
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(mConfig.statusBarColor);
        }
        int dp = (int) getResources().getDisplayMetrics().density;

        // 标题栏：返回、标题、确定
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mConfig.titleBgColor);
        ImageView back = new ImageView(this);
        back.setImageResource(mConfig.backResId);
        back.setPadding(12 * dp, 12 * dp, 12 * dp, 12 * dp);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
        TextView title = new TextView(this);
        title.setText(mConfig.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mConfirm = new TextView(this);
        mConfirm.setTextColor(Color.WHITE);
        mConfirm.setBackgroundColor(mConfig.btnBgColor);
        mConfirm.setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(mSelected);
            }
        });
        bar.addView(mConfirm);

        // 图片格子，needCamera 时第一格是拍照
        findImages(Environment.getExternalStorageDirectory());
        // The library queries MediaStore for pictures. This stub walks the external storage tree
        // itself, skipping folders whose names start with a dot, and orders the pictures by file
        // modification time, newest first.
        Collections.sort(mImages, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(new File(b).lastModified(), new File(a).lastModified());
            }
        });
        final int offset = mConfig.needCamera ? 1 : 0;
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size() + offset;
            }

            @Override
            public Object getItem(int position) {
                return position < offset ? null : mImages.get(position - offset);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (position < offset) {
                    TextView camera = new TextView(ImgSelActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(Color.DKGRAY);
                    camera.setTextColor(Color.WHITE);
                    camera.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                    return camera;
                }
                String path = mImages.get(position - offset);
                FrameLayout frame = new FrameLayout(ImgSelActivity.this);
                frame.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                ImageView image = new ImageView(ImgSelActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                frame.addView(image, new FrameLayout.LayoutParams(cell, cell));
                mConfig.loader.displayImage(ImgSelActivity.this, path, image);
                if (mSelected.contains(path)) {
                    image.setColorFilter(0x66000000);
                    TextView tick = new TextView(ImgSelActivity.this);
                    tick.setText("✓");
                    tick.setTextSize(20);
                    tick.setTextColor(Color.WHITE);
                    frame.addView(tick, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                return frame;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < offset) {
                    openCamera();
                } else {
                    toggle(mImages.get(position - offset));
                }
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirm();
    }

    /** 递归查找图片，跳过隐藏目录 */
    private void findImages(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                if (!name.startsWith(".")) {
                    findImages(f);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                mImages.add(f.getAbsolutePath());
            }
        }
    }

    private void toggle(String path) {
        int max = mConfig.multiSelect ? mConfig.maxNum : 1;
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (!mConfig.multiSelect) {
            mSelected.clear();
            mSelected.add(path);
        } else if (mSelected.size() < max) {
            mSelected.add(path);
        } else {
            Toast.makeText(this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        mConfirm.setText("确定(" + mSelected.size() + "/" + (mConfig.multiSelect ? mConfig.maxNum : 1) + ")");
    }

    private void openCamera() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        mCameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // 以 file:// 地址交给相机，需关掉对它的检查
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            ArrayList<String> result = new ArrayList<>();
            result.add(mCameraFile.getAbsolutePath());
            finishWith(result);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        finish();
    }
}
