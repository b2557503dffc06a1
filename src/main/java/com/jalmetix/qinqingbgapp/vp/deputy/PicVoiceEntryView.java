/*
 * Builds a vertical form section with an image list on top and, when the first styled attribute
 * allows it, a voice section where the user holds a button to record an MP3, releases to keep it,
 * and taps a row to play it back. Recordings land in mRecordInputModel's voice list, are shown by
 * voiceAdapter and are uploaded in getRemoteUrl, whose callbacks update the matching row's
 * progress, URL or failure flag. All voice wiring happens inside the permission callback in init,
 * so voiceAdapter, the touch listener and the player callbacks exist only after permission is
 * granted. currentPlayIndex links the play listener to the player callbacks. The host forwards
 * onPause, event and release.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ibbhub.mp3recorderlib.IAudioRecorder;
import com.ibbhub.mp3recorderlib.Mp3Recorder;
import com.ibbhub.mp3recorderlib.listener.AudioRecordListener;
import com.jalmetix.qinqingbgapp.MainApplication;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.global.upload.HttpUpyun;
import com.jalmetix.qinqingbgapp.global.upload.VoiceUploadListener;
import com.jalmetix.qinqingbgapp.global.upload.WxVoiceUpload;
import com.jalmetix.qinqingbgapp.model.ImageUploadBean;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.jalmetix.qinqingbgapp.model.common.RecordInputModel;
import com.jalmetix.qinqingbgapp.ui.RecycleViewCoverImage;
import com.jalmetix.qinqingbgapp.utils.PermissionTool;
import com.jalmetix.qinqingbgapp.vp.common.ImageAdapter;
import com.jalmetix.qinqingbgapp.vp.common.VideoAdapter;
import com.jalmetix.qinqingbgapp.vp.common.VoiceAdapter;
import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.base.CheckPermListener;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.common.tool.context.DialogUtils;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.core.tools.AppStorage;
import com.steptowin.core.tools.DateUtil;
import com.steptowin.core.tools.DensityUtil;
import com.steptowin.core.tools.FileTool;
import com.steptowin.core.tools.ToastTool;
import com.steptowin.core.tools.record.AudioPlayer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicVoiceEntryView extends LinearLayout {

    /**
     * Stays null until the permission callback in init runs initVoiceRecycleView; most code below
     * calls getVoiceAdapter() without a null check.
     */
    VoiceAdapter voiceAdapter;
    RecycleViewCoverImage mRecyclerViewImage;
    RecyclerView recycle_voice;
    View tv_start_voice;


    private int recordPermission;
    private int writePermission;
    private IAudioRecorder mRecorder;

    /**
     * Holds the voice and image lists that callers read through getRecordInputModel;
     * setServerData, event and addToVoiceList keep it updated.
     */
    private RecordInputModel mRecordInputModel = new RecordInputModel();

    /**
     * Read from index 0 of the PicVoiceEntryView styleable with a default of true; when false, the
     * voice section is added but hidden.
     */
    private boolean loadVoiceModule = true;

    /**
     * Minimum hold time in milliseconds, compared with elapsed wall-clock time in addToVoiceList:
     * a 1200 ms press is dropped, a 1600 ms press is kept.
     */
    final int MIN_SECOND = 1500;

    View mRecordingUI;
    @BindView(R.id.iv_record_animor)
    ImageView mIvRecordAnimor;
    @BindView(R.id.tv_record_tip)
    TextView mTvRecordTip;
    /**
     * Four frames indexed by the volume level, which setIvRecordAnimor clamps to 0..3.
     */
    int[] recordAniPic = new int[]{R.mipmap.record_animor_1, R.mipmap.record_animor_2, R.mipmap.record_animor_3, R.mipmap.record_animor_4};
    int currentRecordPicIndex = 0;
    /**
     * Both are set by makeTempFile on each press and shared by the touch handler, addToVoiceList
     * and the upload step.
     */
    private String mp3FileName;
    private String mp3FilePath;

    /**
     * Set by the play listener and read by every player callback to choose the row whose state it
     * updates.
     */
    private int currentPlayIndex;

    private AudioPlayer audioPlayer;




    public PicVoiceEntryView(Context context) {
        super(context);
        mContext = context;
    }



    public PicVoiceEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public PicVoiceEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }


    /**
     * Creates the anonymous AudioPlayer once and returns the same instance afterwards; initPlayer
     * attaches the callbacks to it.
     */
    public AudioPlayer getPlayer() {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer() {
            };
        }
        return audioPlayer;
    }

    Context mContext;

    private void init(AttributeSet attributeSet) {
        // The TypedArray is recycled at the end of init, after the last attribute read.
        TypedArray typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.PicVoiceEntryView);
        loadVoiceModule = typedArray.getBoolean(0, true);
        setOrientation(LinearLayout.VERTICAL);
        // Clears any children so that the layout holds exactly the picture section followed by the
        // voice section.
        removeAllViews();
        View mChildPic = LayoutInflater.from(mContext).inflate(R.layout.layout_picvoice_pic, null);
        // Final because the permission callback below looks up the voice views in it.
        final View mChildVoice = LayoutInflater.from(mContext).inflate(R.layout.layout_picvoice_voice, null);
        mRecyclerViewImage = (RecycleViewCoverImage) mChildPic.findViewById(R.id.recycle_view_image);
        mRecyclerViewImage.setWxAction(WxAction.ADD_COVER_IMAGE);
        if (loadVoiceModule) {
          // Voice setup needs a BaseActivity context; with any other context the voice section is
          // still added, but it gets no touch listener, adapter or player.
          if (mContext instanceof BaseActivity){
              ((BaseActivity) mContext).checkPermission(new CheckPermListener() {
                  @Override
                  public void superPermission() {
                      // Order matters: the recorder and views come first, and initPlayer runs
                      // after initVoiceRecycleView because its callbacks read getVoiceAdapter().
                      setupRecorder();
                      tv_start_voice = mChildVoice.findViewById(R.id.tv_start_voice);
                      recycle_voice = (RecyclerView) mChildVoice.findViewById(R.id.recycle_voice);
                      tv_start_voice.setOnTouchListener(new VoiceTouch());
                      initVoiceRecycleView();
                      initPlayer();
                  }
              }, "发送语音需要录音和访问设备存储权限", new String[]{
                      Manifest.permission.RECORD_AUDIO,
                      Manifest.permission.WRITE_EXTERNAL_STORAGE});
          }
        } else {
            mChildVoice.setVisibility(View.GONE);
        }
        // Picture section first, voice section below it, in vertical order.
        addView(mChildPic);
        addView(mChildVoice);
        typedArray.recycle();
    }


    public RecordInputModel getRecordInputModel() {
        return mRecordInputModel;
    }

    public VoiceAdapter getVoiceAdapter() {
        return voiceAdapter;
    }

    public ImageAdapter getImageAdapter() {
        return mRecyclerViewImage.getmAdapter();
    }

    public VideoAdapter getVideoAdapter() {
        return null;
    }
    /**
     * 初始化数据
     */
    public void setServerData(List<VoiceModel> voiceDataSource, List<String> imageSourceList) {
        // Server voices get progress 100 so they show as already uploaded. They are kept in the
        // model, which initVoiceRecycleView shows once the permissions are granted; null or empty
        // input keeps the model's own list, the one new recordings are added to.
        if (Pub.isListExists(voiceDataSource)) {
            for (int i=0;i<voiceDataSource.size();i++){
                VoiceModel voiceModel= voiceDataSource.get(i);
                voiceModel.setUploadProgress(100);
                voiceDataSource.set(i,voiceModel);
            }
            mRecordInputModel.setVoiceList(voiceDataSource);
        }
        if (voiceAdapter != null) {
            voiceAdapter.setNewData(mRecordInputModel.getVoiceList());
            voiceAdapter.notifyDataSetChanged();
        }
        if (mRecyclerViewImage != null) {
            // Each URL becomes an ImageUploadBean of type 1, and one type 2 bean with an empty URL
            // is appended, so two URLs give a list of three.
            if (Pub.isListExists(imageSourceList)) {
                List<ImageUploadBean> bodys = new ArrayList<>();
                for (int i = 0; i < imageSourceList.size(); i++) {
                    ImageUploadBean body = new ImageUploadBean(1);
                    body.setUrl(imageSourceList.get(i));
                    bodys.add(body);
                }
                bodys.add(new ImageUploadBean(2, ""));
                mRecyclerViewImage.setImageList(bodys);
                mRecyclerViewImage.setNewData(mRecyclerViewImage.getImageList());
                // The model takes its image list back from the recycler, so both refer to what the
                // recycler now holds.
                mRecordInputModel.setImageList(mRecyclerViewImage.getImageList());
            }
        }

    }

    private void initVoiceRecycleView() {
        Paint paint = new Paint();
        // Measures the 16sp label that is also passed to the adapter, and hands its width to the
        // adapter through setLeftWidth.
        paint.setTextSize(DensityUtil.sp2px(getContext(),16));
        float leftWidth = paint.measureText("  发送语音：");
        RecyclerViewUtils.initRecyclerView(recycle_voice, getContext());
        final String txt="  发送语音：";
        // The cast holds because init only calls this inside BaseActivity.checkPermission.
        voiceAdapter = new VoiceAdapter(0, (BaseActivity) mContext, txt);
        recycle_voice.setAdapter(voiceAdapter);
        voiceAdapter.setNewData(mRecordInputModel.getVoiceList());
        voiceAdapter.setLeftWidth(leftWidth);
        // A row's re-upload request calls getRemoteUrl again with the row's current adapter
        // position.
        voiceAdapter.setOnVoiceProgressChangeListener(new VoiceAdapter.OnVoiceReUploadListener() {
            @Override
            public void onChange(BaseViewHolder helper, VoiceModel item) {
                int pos = helper.getAdapterPosition();
                getRemoteUrl(item, pos);
            }
        });
        voiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The item is captured at click time so that its local file can still be deleted
                // after confirmation.
                final VoiceModel item = (VoiceModel) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_delete:
                        if (mContext != null) {
                            ((BaseActivity) mContext).showDialog(new DialogModel("确定删除语音").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // At confirmation the row is read again by position:
                                        // playback is stopped if its state is not 0, then the row
                                        // is removed and its file deleted. Any exception, for
                                        // example a position no longer in the list, is caught and
                                        // ignored.
                                        if (((VoiceModel) adapter.getData().get(position)).getPlayState() != 0) {
                                            stopPlayer(audioPlayer);
                                        }
                                        adapter.getData().remove(position);
                                        adapter.notifyDataSetChanged();
                                        FileTool.deleteFile(item.getPath());
                                    } catch (Exception e) {

                                    }
                                }
                            }));
                        }
                        break;
                }
            }
        });
        // Tapping a row in state 1 stops playback. Otherwise, when the player reports state 2, it
        // is stopped and every row is reset to 0, and then the tapped row starts, using its remote
        // URL if present or else its local path. A row with neither starts nothing.
        voiceAdapter.setOnPlayListener(new VoiceAdapter.OnPlayListener() {
            @Override
            public void onPlay(BaseViewHolder helper, VoiceModel item) {
                currentPlayIndex = helper.getAdapterPosition();
                if (item.getPlayState() == 1) {
                    stopPlayer(audioPlayer);
                } else {
                    if (audioPlayer.getState() == 2) {
                        audioPlayer.stop();
                        if (Pub.isListExists(getVoiceAdapter().getData())) {
                            for (int i = 0; i < getVoiceAdapter().getData().size(); i++) {
                                getVoiceAdapter().getData().get(i).setPlayState(0);
                            }
                        }
                        ;
                        getVoiceAdapter().notifyDataSetChanged();
                    }
                    if (!TextUtils.isEmpty(getVoiceAdapter().getData().get(currentPlayIndex).getUrl())) {
                        audioPlayer.start(getVoiceAdapter().getData().get(currentPlayIndex).getUrl());
                    } else if (!TextUtils.isEmpty(getVoiceAdapter().getData().get(currentPlayIndex).getPath())) {
                        audioPlayer.start(getVoiceAdapter().getData().get(currentPlayIndex).getPath());
                    }
                    getVoiceAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Creates the recorder only when none exists; ACTION_CANCEL releases and nulls it, so
     * ACTION_DOWN calls this again.
     */
    private void setupRecorder() {
        if (mRecorder == null) {
            mRecorder = new Mp3Recorder();
            mRecorder.setAudioListener(new AudioRecordListener() {

                @Override
                public void onGetVolume(int volume) {
                    Log.v("mylog", "volume=" + volume);
                    // Integer division maps the volume to a frame level: 900 gives 1, 2500 gives
                    // 3, and anything from 3200 up gives 4, which setIvRecordAnimor clamps to 3.
                    setIvRecordAnimor(volume / 800);
                }
            });
        }
    }

    /**
     * Called by the host; it only stops playback and leaves the recorder alone.
     */
    public void onPause() {
        stopPlayer(audioPlayer);
    }

    private boolean isGetPermission(int recordPermission, int writePermission) {
        return recordPermission == 0 && writePermission == 0;
    }


    private void stopPlayer(AudioPlayer audioPlayer) {
        // audioPlayer is still null when initPlayer has not run, for example before permission is
        // granted.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * Handles a press-and-hold gesture: DOWN starts recording, MOVE toggles cancel, UP keeps or
     * deletes the file, and CANCEL also tears the recorder down.
     */
    class VoiceTouch implements OnTouchListener {
        boolean isCanceled;
        float downY;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Limits the list to three recordings; a fourth press shows a toast and starts
                    // no recording.
                    if (getVoiceAdapter().getData().size() >= 3) {
                        ToastTool.showShortToast(getContext(), "最多输入3条语音");
                        return false;
                    }
                    setupRecorder();
                    isCanceled = false;
                    downY = motionEvent.getY();
                    // Each press gets a new path whose file name is timestamped to the second.
                    makeTempFile();
                    mRecorder.start(mp3FilePath);
                    // Start time for the MIN_SECOND check in addToVoiceList.
                    startTime = System.currentTimeMillis();
                    showRecordingUi();
                    mTvRecordTip.setBackgroundColor(Color.TRANSPARENT);
                    // Asks the parents of this view not to intercept the gesture, so a scrolling
                    // parent does not take the moves while the user is recording.
                    requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    mRecorder.stop();
                    if (isCanceled) {
                        FileTool.deleteFile(mp3FilePath);
                    } else {
                        addToVoiceList();
                    }
                    dismissRecordingUi();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 上滑超过阈值标记为取消，滑回则恢复
                    float moveY = motionEvent.getY();
                    // The two thresholds form a dead band: moving up more than 100 px cancels, and
                    // coming back within 20 px restores. Starting at y 500, a move to 380
                    // (difference 120) cancels, a move to 470 (30) stays cancelled, and a move to
                    // 490 (10) restores.
                    if (downY - moveY > 100) {
                        isCanceled = true;
                        mTvRecordTip.setBackgroundColor(0xff9e3937);
                    }
                    if (downY - moveY < 20) {
                        isCanceled = false;
                        mTvRecordTip.setBackgroundColor(Color.TRANSPARENT);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // The recorder is released and dropped here, so the next DOWN builds a fresh
                    // one through setupRecorder.
                    if (mRecorder != null) {
                        mRecorder.stop();
                        mRecorder.release();
                        mRecorder = null;
                        System.gc();
                    }
                    isCanceled = true;
                    FileTool.deleteFile(mp3FilePath);
                    // Clearing the path here means addToVoiceList cannot run for this gesture,
                    // because only UP calls it.
                    mp3FilePath = null;
                    dismissRecordingUi();
                    break;
            }

            return true;
        }
    }

    long startTime;

    private String getTempFileName() {
        // The file name is a fixed prefix plus the current time formatted as yyyyMMddHHmmss, with
        // an .mp3 suffix.
        mp3FileName = "音频_" + DateUtil.formatUnixTime(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".mp3";
        return mp3FileName;
    }

    private void makeTempFile() {
        // The file is placed under AppStorage's audio directory, and the path is stored as an
        // absolute path.
        mp3FilePath = FileTool.makeFilePath(AppStorage.getAudioPath(), getTempFileName()).getAbsolutePath();
    }

    private void showPermissionDialog() {
        DialogUtils.showDialog(getContext(), new DialogModel("是否允许亲清帮访问您的麦克风!").setTitle("亲清帮想访问您的麦克风").setSureText("不允许").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelText("好").setCancelClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionTool.getAppDetailSettingIntent(getContext(), (Activity) mContext);
            }
        }));
    }

    public void event(int event, List datas) {
        // After the recycler handles the event, the model's image list is refreshed from the
        // recycler's data so the two stay in step.
        mRecyclerViewImage.event(event, datas);
        mRecordInputModel.setImageList(mRecyclerViewImage.getDatas());
    }

    public void release() {
        // Releases the recorder but leaves the field set; the host calls this when the view is
        // finished with.
        if (mRecorder != null) {
            mRecorder.release();
        }
    }

    private void showRecordingUi() {
        // The overlay is added to the activity's content root, which requires mContext to be an
        // Activity.
        ViewGroup rootView = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
        if (mRecordingUI == null) {
            mRecordingUI = LayoutInflater.from(mContext).inflate(R.layout.view_recording_ui, null);
            // Binds mIvRecordAnimor and mTvRecordTip to the overlay, which is inflated once and
            // reused.
            ButterKnife.bind(this, mRecordingUI);
        }
        if (mRecordingUI.getParent() == null) {
            rootView.addView(mRecordingUI);
        }
        if (!mRecordingUI.isShown()) {
            mRecordingUI.setVisibility(View.VISIBLE);
        }
    }

    private void dismissRecordingUi() {
        // Expects showRecordingUi to have inflated the overlay earlier in the same gesture.
        if ((mRecordingUI.isShown())) {
            mRecordingUI.setVisibility(View.GONE);
        }
    }

    /**
     * 更改麦克风的图片
     *
     * @param index 音量等级
     */
    private void setIvRecordAnimor(final int index) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clamps the level to 0..3 so that it always indexes recordAniPic.
                int newPicIndex = 0;
                if (index > 3) {
                    newPicIndex = 3;
                } else if (index < 0) {
                    newPicIndex = 0;
                } else {
                    newPicIndex = index;
                }
                // Sets the image only when the level changes, rather than on every volume
                // callback.
                if (currentRecordPicIndex != newPicIndex) {
                    currentRecordPicIndex = newPicIndex;
                    mIvRecordAnimor.setImageResource(recordAniPic[currentRecordPicIndex]);
                }
            }
        });
    }

    private void addToVoiceList() {
        // A recording shorter than MIN_SECOND is deleted and never added.
        if (System.currentTimeMillis() - startTime < MIN_SECOND) {
            ToastTool.showShortToast(MainApplication.getContext(), "说话时间太短！");
            FileTool.deleteFile(mp3FilePath);
            return;
        }
        File file = new File(mp3FilePath);
        // A missing or empty file shows a toast, and nothing is added to the list.
        if (!file.exists() || file.length() <= 0) {
            ToastTool.showShortToast(getContext(), "转码失败,请检查录音权限\t");
            return;
        }
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(mp3FilePath);
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        int millSecond = 0;
        // The metadata duration is in milliseconds and integer division gives whole seconds, so
        // "4500" stores 4. When Pub.GetInt gives 0 or less, the stored duration stays 0.
        if (Pub.GetInt(duration) > 0) millSecond = Pub.GetInt(duration) / 1000;
        VoiceModel voiceModel = new VoiceModel();
        voiceModel.setDuration(millSecond);
        voiceModel.setPath(mp3FilePath);
        voiceModel.setFile(file);
        voiceModel.setName(mp3FileName);
        // The recording is stored only once the adapter exists. Its list index is then looked up
        // and passed to the upload together with the model.
        if (getVoiceAdapter() != null) {
            mRecordInputModel.getVoiceList().add(voiceModel);
            int index = mRecordInputModel.getVoiceList().indexOf(voiceModel);
            getVoiceAdapter().notifyDataSetChanged();
            getRemoteUrl(voiceModel, index);
        }
    }

    /**
     * Holds only the most recent upload subscription; each call to getRemoteUrl replaces it.
     */
    private Disposable mUploadDisposable;

    /**
     * The filter drops any model whose local file is missing, so a server voice with no file
     * starts no upload. The stream runs on the io scheduler, and WxVoiceUpload reports back
     * through the listener below.
     */
    private void getRemoteUrl(final VoiceModel voiceModel, final int index) {
        mUploadDisposable = Observable.just(voiceModel)
                .filter(new Predicate<VoiceModel>() {
                    @Override
                    public boolean test(VoiceModel voiceModel) throws Exception {
                        return voiceModel != null && voiceModel.getFile() != null && voiceModel.getFile().exists();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<VoiceModel>() {
                    @Override
                    public void accept(final VoiceModel voiceModel) throws Exception {

                        WxVoiceUpload.upLoad(voiceModel, new VoiceUploadListener() {
                            @Override
                            public void onProgress(VoiceModel voiceModerModel, int percent, int total) {
                                // Rows are found by indexOf on the adapter data, so a row deleted
                                // during upload is simply skipped; each progress update also
                                // clears the failed flag.
                                if (Pub.isListExists(getVoiceAdapter().getData())) {
                                    int index = getVoiceAdapter().getData().indexOf(voiceModerModel);
                                    if (index != -1) {
                                        VoiceModel voiceModel = getVoiceAdapter().getData().get(index);
                                        voiceModel.setUploadFailed(false);
                                        getVoiceAdapter().getData().get(index).setUploadProgress(percent);
                                        getVoiceAdapter().getData().set(index, voiceModel);
                                        getVoiceAdapter().notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(HttpUpyun client, VoiceModel voiceModerModel, int stausCode) {
                                // On success the row gets the full remote URL and its local file
                                // is deleted, so later playback uses the URL.
                                String url = client.getFullUrl();
                                if (Pub.isListExists(getVoiceAdapter().getData())) {
                                    int index = getVoiceAdapter().getData().indexOf(voiceModel);
                                    VoiceModel voiceModel = null;
                                    if (index != -1) {
                                        voiceModel = getVoiceAdapter().getData().get(index);
                                        voiceModel.setUrl(url);
                                        getVoiceAdapter().getData().set(index, voiceModel);
                                        getVoiceAdapter().notifyDataSetChanged();
                                        FileTool.deleteFile(voiceModel.getPath());
                                    }
                                }
                            }

                            @Override
                            public void onFail(VoiceModel voiceModel, int errorCode) {
                                // Marks the row as failed; the re-upload listener set in
                                // initVoiceRecycleView can then call getRemoteUrl again for it.
                                if (Pub.isListExists(getVoiceAdapter().getData())) {
                                    int index = getVoiceAdapter().getData().indexOf(voiceModel);
                                    if (index != -1) {
                                        VoiceModel model = getVoiceAdapter().getData().get(index);
                                        model.setUploadFailed(true);
                                        getVoiceAdapter().getData().set(index, model);
                                        getVoiceAdapter().notifyDataSetChanged();
                                    }
                                }
                            }
                        }, index);
                    }
                });
    }

    private void initPlayer() {
        audioPlayer = getPlayer();
        // Every callback updates the row at currentPlayIndex, so it must match the row that onPlay
        // started.
        audioPlayer.setOnCallBack(new AudioPlayer.OnCallBack() {
            @Override
            public void onStart() {
                // onStart marks the row as preparing with state 0, and onAfterPrepared switches it
                // to state 1.
                getVoiceAdapter().getData().get(currentPlayIndex).setIs_prepare(true);
                getVoiceAdapter().getData().get(currentPlayIndex).setPlayState(0);
                getVoiceAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPlay() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onAfterPrepared() {
                getVoiceAdapter().getData().get(currentPlayIndex).setIs_prepare(false);
                getVoiceAdapter().getData().get(currentPlayIndex).setPlayState(1);
                getVoiceAdapter().notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                // The try catches failures such as currentPlayIndex being past the end after a row
                // was deleted.
                try {
                    getVoiceAdapter().getData().get(currentPlayIndex).setIs_prepare(false);
                    getVoiceAdapter().getData().get(currentPlayIndex).setPlayState(0);
                    getVoiceAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onStop() {
                try {
                    // A stop resets the row just as completion does, which is how onPause and the
                    // delete dialog clear the playing state.
                    getVoiceAdapter().getData().get(currentPlayIndex).setPlayState(0);
                    getVoiceAdapter().getData().get(currentPlayIndex).setIs_prepare(false);
                    getVoiceAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPlayingTimeUpdate(int currentTime, boolean isPlaying) {

            }

            @Override
            public void onFail() {
                // Failure paths reset the row's preparing flag and state so it can be tapped
                // again.
                getVoiceAdapter().getData().get(currentPlayIndex).setIs_prepare(false);
                getVoiceAdapter().getData().get(currentPlayIndex).setPlayState(0);
                getVoiceAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPlayError(MediaPlayer mp, int what, int extra) {
                getVoiceAdapter().getData().get(currentPlayIndex).setIs_prepare(false);
                getVoiceAdapter().getData().get(currentPlayIndex).setPlayState(0);
                getVoiceAdapter().notifyDataSetChanged();
            }
        });
    }

}
