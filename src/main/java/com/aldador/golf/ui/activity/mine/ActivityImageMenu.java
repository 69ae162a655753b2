/*
 * Provides a small menu for picking an image from the album or the camera, in one of two modes set
 * through the static setType before the menu opens. Mode 1 uses system intents: the gallery
 * replies as 1200 and the camera, writing to a fixed file on external storage, replies as 1201.
 * Each of those runs a system crop that replies as 1202, after which the cropped bitmap is saved
 * and its path goes to the static callback. Mode 2 hands off to ImagePicker, whose results come
 * back as 9783 and 9784 and go straight to the callback. The static instance points at the live
 * menu and is cleared when it is destroyed.
 */
package com.aldador.golf.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.aldador.golf.R;
import common.net.tool.BitmapUtils;
import common.net.tool.CommonUtils;
import common.net.tool.ImagePicker;
import common.net.tool.ShotCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择头像界面
 *
 */
public class ActivityImageMenu extends Activity implements View.OnClickListener {

    /**
     * Path of the last saved cropped image, set in saveCroppedAvatar.
     */
    String avatarPath;
    /**
     * Set first thing in onCreate and passed to the ImagePicker calls.
     */
    ActivityImageMenu activity;

    Button albumButton;
    Button shotButton;
    Button cancelButton;

    /**
     * onDestroy clears this only while it still points to the same object, so a newer menu's
     * reference is left in place.
     */
    public static ActivityImageMenu instance;

    /**
     * Receives the chosen image path; it must be assigned before a mode 2 flow starts, because
     * cases 9783 and 9784 call it directly.
     */
    public static ShotCallback callback;

    /**
     * 1 selects the system gallery, camera and crop intents, and 2 selects ImagePicker. With any
     * other value the album and shot buttons do nothing.
     */
    private static int pickMode;

    final void initButtons() {
        albumButton = (Button) findViewById(R.id.select_from_album);
        albumButton.setOnClickListener(this);

        shotButton = (Button) findViewById(R.id.select_from_shot);
        shotButton.setOnClickListener(this);

        cancelButton = (Button) findViewById(R.id.select_cancel);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the 9783 and 9784 cases fill this.
        String path = null;
        switch (requestCode) {
            //从相册图片返回
            case 1200:// 当选择的是图库，仍需要对图片进行剪辑
                // Without a returned image URI the menu simply closes.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                } else {
                    finish();
                }

                break;
            //拍照
            case 1201:
                // Cancelling the camera closes the menu. On success, the photo is read back from
                // the fixed file that the camera was told to write.
                if (resultCode != RESULT_OK) {
                    finish();
                    break;
                }
                // Without external storage the camera was given no output file, so only a toast is
                // shown and the menu stays open.
                if (CommonUtils.hasSDCard()) {
                    String files = Environment.getExternalStorageDirectory() + "/Golf/custom_avatar.jpg";// 获取路径
                    CommonUtils.logE("pathImage = " + files);
                    Uri uri = Uri.fromFile(new File(files));
                    startPhotoZoom(uri); // 开始剪辑

                } else {
                    Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                }
                break;
//裁剪
            case 1202: {
                //拍照、选本地都一样，到这个申请裁切后，然后保存
                if (data != null) {
                    // Reached after either the gallery or the camera via startPhotoZoom; a null
                    // intent skips saving and leaves the menu open.
                    saveCroppedAvatar(data);
                }
                break;
            }
            //相册选图返回，路径为空时直接返回
            case 9783:
                // Mode 2 album result: ImagePicker resolves the file path from the returned
                // intent.
                path = ImagePicker.getAlbumPath(activity, data);
                CommonUtils.logE("path = " + path);
                if (!CommonUtils.isNullOrEmpty(path)) {
                    CommonUtils.logE("path = " + path);
                    // finish is called before the callback, so the callback handles the path after
                    // this screen has been asked to close.
                    finish();
                    callback.handleShot(path);
                } else {
                    // An empty path returns early, which skips super.onActivityResult and leaves
                    // the menu open.
                    return;
                }
                break;
            //相机拍照返回，取消或路径为空时直接返回
            case 9784:
                // The camera path comes from ImagePicker's static field, not from the result
                // intent.
                path = ImagePicker.imagePath;
                CommonUtils.logE("IMAGE_PATH = " + path);
                if (resultCode == RESULT_OK && !CommonUtils.isNullOrEmpty(path)) {
                    CommonUtils.logE("pathImage = " + path);
                    finish();
                    callback.handleShot(path);
                } else {
                    return;
                }
                break;
            default:
                break;
        }

        // Reached by every case except the early returns in 9783 and 9784.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_from_album) {//从相册选取
            switch (pickMode) {
                case 1:
                    // Generic content picker limited to image types; its reply arrives as request
                    // code 1200.
                    Intent intent1 = new Intent();
                    intent1.setType("image/*");
                    intent1.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent1, 1200);
                    break;
                case 2:
                    ImagePicker.showAlbum(activity);
                    break;
            }
        } else if (id == R.id.select_from_shot) {//拍照或拍摄
            switch (pickMode) {
                case 1:
                    Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 启动拍照
                    CommonUtils.logE("IMAGE_FILE_NAME = Golf/custom_avatar.jpg");
                    if (CommonUtils.hasSDCard()) {// 判断手机是否有内存卡
                        // The camera writes to this single fixed file, which case 1201 reads back.
                        // Each new photo replaces the previous one.
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Golf/custom_avatar.jpg")));
                    }
                    startActivityForResult(intent2, 1201); // requestCode
                    break;
                case 2: {
                    // Each shot gets a new name from the current time to the second, unlike mode
                    // 1's fixed file.
                    String name = "shot-" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
                    CommonUtils.logE("fileName = " + name);
                    ImagePicker.showCamera(activity, name);
                    break;
                }
            }
        } else if (id == R.id.select_cancel) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_menu);
        initButtons();

        // Published only after the layout and buttons are ready.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * The value is static, so it persists across menu instances until it is changed.
     */
    public static void setType(int type) {
        pickMode = type;
    }

    /**
     * 调用系统的裁剪功能
     */
    public void startPhotoZoom(Uri uri) {
        // Requests a square 1:1 crop scaled to 100 by 100, with the bitmap returned in the result
        // extras under "data". saveCroppedAvatar reads it on request code 1202.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1202);
    }


    private void saveCroppedAvatar(Intent data) {

        // With no extras, or no bitmap in them, nothing is saved and the menu stays open.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) {
                return;
            }
            CommonUtils.log("photo width = " + photo.getWidth());
            CommonUtils.log("photo height = " + photo.getHeight());
            // Scales to 100 by 100 whatever size the crop returned.
            Bitmap output = BitmapUtils.scale(photo, 100.0F, 100.0F);
            // Saved through BitmapUtils with the arguments "Golf" and "avatar"; the returned path
            // is what the callback receives.
            avatarPath = BitmapUtils.saveBitmapJPG(output, "Golf", "avatar");
            CommonUtils.logE("pathAvatar = " + avatarPath);

            // This path checks the callback for null, unlike the 9783 and 9784 cases. The menu
            // closes either way.
            if (callback != null) {
                callback.handleShot(avatarPath);
            }
            finish();
        }
    }
}
