/*
 * Prepares a recorded entry of voice clips, images and videos for the server, and turns server
 * content blocks back into display models. getRemoteRecordInputModel starts an upload for each
 * existing local file that has no remote URL. It collects finished items into maps keyed by list
 * position and polls once a second until every list is accounted for. It then writes the
 * position-sorted results back into the same model and emits it once through a subject.
 * getServerObjectFormat and getAddEventMap/getContentMap turn that model into typed blocks and
 * bracketed form keys, while the getter methods read blocks whose values Gson has parsed into
 * LinkedTreeMap entries. One static disposable holds the polling subscription, so onDestory is the
 * way to stop it.
 */
package com.jalmetix.qinqingbgapp.global.tool;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.jalmetix.qinqingbgapp.MainApplication;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.upload.HttpUpyun;
import com.jalmetix.qinqingbgapp.global.upload.ImageUploadBeanListener;
import com.jalmetix.qinqingbgapp.global.upload.VideoUploadListener;
import com.jalmetix.qinqingbgapp.global.upload.VoiceUploadListener;
import com.jalmetix.qinqingbgapp.global.upload.WxVoiceUpload;
import com.jalmetix.qinqingbgapp.model.ImageUploadBean;
import com.jalmetix.qinqingbgapp.model.MediaDetail;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.jalmetix.qinqingbgapp.model.common.HomeServerListModel;
import com.jalmetix.qinqingbgapp.model.common.HomeServerModel;
import com.jalmetix.qinqingbgapp.model.common.HomeVideoModel;
import com.jalmetix.qinqingbgapp.model.common.HomeVoiceModel;
import com.jalmetix.qinqingbgapp.model.common.RecordInputModel;
import com.jalmetix.qinqingbgapp.model.http.home.AttachmentData;
import com.jalmetix.qinqingbgapp.vp.common.ImageAdapter;
import com.jalmetix.qinqingbgapp.vp.common.VideoAdapter;
import com.jalmetix.qinqingbgapp.vp.common.VoiceAdapter;
import com.jalmetix.qinqingbgapp.vp.desk.HttpContentArea;
import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.FileTool;
import com.steptowin.core.tools.ToastTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static helpers; the single piece of shared state is the polling subscription below.
 */
public class VoiceTool {
    /**
     * Shared by every call. Each call to getRemoteRecordInputModel disposes the previous
     * subscription before replacing it, so onDestory reaches the one from the most recent call.
     */
    private static Disposable disposable;

    /**
     * Passes a null videoAdapter, so this form fits only when no local video needs uploading,
     * because the video upload callbacks read videoAdapter directly.
     */
    public static Observable<RecordInputModel> getRemoteRecordInputModel(RecordInputModel recordInputModel, final VoiceAdapter voiceAdapter, final ImageAdapter imageAdapter, BaseActivity activity){
        return getRemoteRecordInputModel(recordInputModel,voiceAdapter,imageAdapter,null,activity);
    }

    /**
     * Returns at once with a subject; the model itself arrives later, after the per-second poll
     * sees every list complete. The result is delivered through observeOn(mainThread), so a
     * main-thread caller that subscribes right after this returns is in place before the emission.
     * A PublishSubject does not replay to subscribers that arrive after onNext.
     */
    public static Observable<RecordInputModel> getRemoteRecordInputModel(final RecordInputModel recordInputModel, final VoiceAdapter voiceAdapter, final ImageAdapter imageAdapter, final VideoAdapter videoAdapter, final BaseActivity activity){

        // The handle given back to the caller; the poll's consumer is the only code that pushes
        // into it.
        final PublishSubject<RecordInputModel> publishSubject = PublishSubject.create();
        // Each map is keyed by the item's index in its list, so results can be put back in the
        // original order. Entering a map is what counts an item as done for the poller.
        final Map<Integer,ImageUploadBean> imageHashMap=new HashMap<>();
        final Map<Integer,MediaDetail> videoHashMap=new HashMap<>();
        final Map<Integer,VoiceModel> voiceHashMap=new HashMap<>();
        // These are the lists as they were at call time; the poll compares map sizes against their
        // sizes on every tick.
        final List<ImageUploadBean> imageList=recordInputModel.getImageList();
        final List<VoiceModel> voiceList=recordInputModel.getVoiceList();
        final List<MediaDetail> videoList=recordInputModel.getVideoList();

        if (Pub.isListExists(recordInputModel.getVoiceList())){
            for (int i = 0; i < recordInputModel.getVoiceList().size(); i++) {
                VoiceModel voiceData=recordInputModel.getVoiceList().get(i);
                // For voice, the shortUrl decides whether a clip is already uploaded, while the
                // upload success below writes the full URL with setUrl.
                String remoteUrl=voiceData.getShortUrl();
                String voicePath=voiceData.getPath();
                if (!TextUtils.isEmpty(voicePath)&& FileTool.isFileExists(voicePath)){//如果音频路径存在，则要上传
                    if (TextUtils.isEmpty(remoteUrl)){
                        // The loop index is handed to the uploader and comes back as position,
                        // which is how each callback finds its map slot and adapter row.
                        final int finalI = i;
                        WxVoiceUpload.upLoad(voiceData, new VoiceUploadListener() {
                            @Override
                            public void onSuccess(HttpUpyun obj, VoiceModel attachObj, int position) {
                                // The clip object is stored under the position the uploader
                                // reports, not under the loop variable, so both must agree for the
                                // sort to restore order.
                                attachObj.setUrl(obj.getFullUrl());
                                voiceHashMap.put(position,attachObj);
                            }

                            @Override
                            public void onFail(VoiceModel attachObj, int position) {
                                // The activity may be null, so the loaded-state call is guarded;
                                // the adapter calls below have no such guard.
                                if (activity != null)
                                    activity.showLoaded();
                                // Indexes the adapter with the voice list position, so the
                                // adapter's data must hold at least as many rows as the model's
                                // voice list, in the same order.
                                voiceAdapter.getData().get(position).setUploadFailed(true);
                                voiceAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onProgress(VoiceModel photoDisplayModel, int uploadProgress, int position) {
                                // Clears any earlier failure flag first, so a row that failed and
                                // is being re-sent shows progress again.
                                voiceAdapter.getData().get(position).setUploadFailed(false);
                                voiceAdapter.getData().get(position).setUploadProgress(uploadProgress);
                                voiceAdapter.notifyDataSetChanged();
                            }

                        },finalI);
                    }else{//音频url存在，证明已经上传成功
                        // A local file plus a shortUrl means the clip was uploaded before, so it
                        // is counted as done without a new upload.
                        voiceHashMap.put(i,recordInputModel.getVoiceList().get(i));
                    }
                }else{//音频路径不存在
                    // With neither a file nor a shortUrl the clip is flagged as failed and never
                    // enters the map. The voice check has no offset, so the poll cannot pass: with
                    // 2 clips and one like this the map reaches at most 1 against a list size of
                    // 2.
                    if (TextUtils.isEmpty(remoteUrl)){
                        voiceAdapter.getData().get(i).setUploadFailed(true);
                        voiceAdapter.notifyDataSetChanged();
                    }else {//音频路径不存在，但是有远程路径，remoteUrl有用
                        // A remote shortUrl alone is enough; the clip is kept as it is.
                        voiceHashMap.put(i,recordInputModel.getVoiceList().get(i));
                    }
                }
            }
        }
        // Added to the image map size in the completion check. For example, 3 images of which one
        // has neither file nor URL: the map reaches 2, and with noUseResourse 1 the sum 3 matches.
        final int noUseResourse=recordInputModel.getNoUseResourse();
        if (Pub.isListExists(recordInputModel.getImageList())){
            for (int i = 0; i < recordInputModel.getImageList().size(); i++) {

                // Images and videos decide on an existing remote address by the same field their
                // upload success writes.
                String remoteUrl=recordInputModel.getImageList().get(i).getUrl();
                String path=recordInputModel.getImageList().get(i).getPath();
                final ImageUploadBean imagePath=recordInputModel.getImageList().get(i);
                if (!TextUtils.isEmpty(path)&&FileTool.isFileExists(path)){//如果图片地址存在
                    if (TextUtils.isEmpty(remoteUrl)){//如果图片远程地址不存在，则要上传
                        final int finalI = i;
                        // Same uploader, image listener overload; the reported position again
                        // selects the map key and adapter row.
                        WxVoiceUpload.upLoad(imagePath, new ImageUploadBeanListener() {

                            @Override
                            public void onSuccess(HttpUpyun obj, ImageUploadBean attachObj,int position) {
                                attachObj.setUrl(obj.getFullUrl());
                                imageHashMap.put(position,attachObj);
                            }

                            @Override
                            public void onFail(ImageUploadBean attachObj,int position) {
                                if (activity != null)
                                    activity.showLoaded();
                                // Shows a short toast for every image that fails, so several
                                // failures give several toasts.
                                ToastTool.showShortToast(MainApplication.getContext(), "图片上传失败");
                                // Skips the adapter update when the position is past the adapter's
                                // data, so a row removed meanwhile is ignored instead of indexed.
                                if(position<imageAdapter.getData().size()){
                                    imageAdapter.getData().get(position).setUploadFailed(true);
                                    imageAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onProgress(ImageUploadBean photoDisplayModel, int uploadProgress, int position) {
                                if(position<imageAdapter.getData().size()){
                                    imageAdapter.getData().get(position).setUploadFailed(false);
                                    imageAdapter.getData().get(position).setUploadProgress(uploadProgress);
                                    imageAdapter.notifyDataSetChanged();
                                }
                            }
                        },finalI);

                    }else{//图片远程地址存在，证明已经上传成功
                        imageHashMap.put(i,recordInputModel.getImageList().get(i));
                    }
                }else{//如果path不存在，远程地址存在则直接使用
                    // An image with neither a file nor a URL is left out of the map with no flag
                    // set; the image check can then pass only if noUseResourse covers it.
                    if (!TextUtils.isEmpty(remoteUrl)){
                        imageHashMap.put(i,recordInputModel.getImageList().get(i));
                    }
                }
            }
        }

        // Plays the same role for videos as noUseResourse does for images in the completion sum.
        final int noUseVideoResourse=recordInputModel.getNoUseVideoResourse();
        if (Pub.isListExists(recordInputModel.getVideoList())){
            for (int i = 0; i < recordInputModel.getVideoList().size(); i++) {
                // The video's remote address is read from videoURL, which is also what a
                // successful upload fills in.
                String remoteUrl=recordInputModel.getVideoList().get(i).getVideoURL();
                String path=recordInputModel.getVideoList().get(i).getPath();
                final MediaDetail imagePath=recordInputModel.getVideoList().get(i);
                if (!TextUtils.isEmpty(path)&&FileTool.isFileExists(path)){//如果视频地址存在
                    if (TextUtils.isEmpty(remoteUrl)){//如果视频远程地址不存在，则要上传
                        final int finalI = i;
                        WxVoiceUpload.upLoadVideo(imagePath, new VideoUploadListener() {

                            @Override
                            public void onSuccess(HttpUpyun obj, MediaDetail attachObj,int position) {
                                // Writes the full uploaded URL into videoURL before counting the
                                // video as done, so getServerObjectFormat later reads it from
                                // there.
                                attachObj.setVideoURL(obj.getFullUrl());
                                videoHashMap.put(position,attachObj);
                            }

                            @Override
                            public void onFail(MediaDetail attachObj,int position) {
                                if (activity != null)
                                    activity.showLoaded();
                                ToastTool.showShortToast(MainApplication.getContext(), "视频上传失败");

                                if(position<videoAdapter.getData().size()){
                                    // Videos track state as a numeric status rather than a failed
                                    // flag: 2 is written here on failure and 1 on each progress
                                    // report.
                                    videoAdapter.getData().get(position).setUploadStatus(2);
                                    videoAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onProgress(MediaDetail attachObj, int uploadProgress, int position) {

                                if(position<videoAdapter.getData().size()){
                                    // Each progress report resets the status to 1, overwriting a 2
                                    // left by an earlier failure. Progress is stored as a String
                                    // for videos, while voice and image rows take an int.
                                    videoAdapter.getData().get(position).setUploadStatus(1);
                                    videoAdapter.getData().get(position).setUploadProgress(String.valueOf(uploadProgress));
                                    videoAdapter.notifyDataSetChanged();
                                }
                            }
                        },finalI);

                    }else{//视频远程地址存在，证明已经上传成功
                        videoHashMap.put(i,recordInputModel.getVideoList().get(i));
                    }
                }else{//如果path不存在，远程地址存在则直接使用
                    if (!TextUtils.isEmpty(remoteUrl)){
                        videoHashMap.put(i,recordInputModel.getVideoList().get(i));
                    }
                }
            }
        }


        // Emits 0, 1, 2… with the first tick at once and then one per second, on RxJava's
        // computation scheduler. subscribeOn below does not move these ticks.
        Observable<Long> observable = Observable.interval(0,1, TimeUnit.SECONDS);

        // True only when every list is fully accounted for. With 2 videos, noUseVideoResourse 0
        // and one upload done, 0+1≠2 and the tick is dropped; after the second upload 0+2==2.
        Predicate<Long> filterPredicate = new Predicate<Long>() {
            @Override
            public boolean test(Long aLong) throws Exception{
                boolean videoOk=(noUseVideoResourse+videoHashMap.size())==Pub.getListSize(videoList);
                boolean imageOk=(imageHashMap.size()+noUseResourse)==Pub.getListSize(imageList);
                // Voice has no offset, so every voice slot must reach the map. The checks use
                // equality, so an offset that also counts items that land in a map overshoots and
                // never matches.
                boolean voiceOk=voiceHashMap.size()== Pub.getListSize(voiceList);
                return videoOk && imageOk && voiceOk;
            }
        };
        // The first tick that passes the filter also trips takeUntil. takeUntil lets that tick
        // through and then completes, so the consumer runs exactly once. Until every upload has
        // reported back, ticks are dropped. A failed upload never enters its map, so polling goes
        // on each second until onDestory or the next call disposes it.
        if (disposable != null) {
            // Disposing here abandons the earlier call's subject, which then never emits or
            // completes.
            disposable.dispose();
        }
        // Ticks that fail the filter are dropped; the first tick that passes it also satisfies
        // takeUntil, ending the stream.
        disposable = observable
                .filter(filterPredicate)
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        boolean videoOk=(noUseVideoResourse+videoHashMap.size())==Pub.getListSize(videoList);
                        boolean imageOk=(imageHashMap.size()+noUseResourse)==Pub.getListSize(imageList);
                        boolean voiceOk=voiceHashMap.size()== Pub.getListSize(voiceList);
                        return videoOk && imageOk && voiceOk;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Runs on the main thread, once, after all maps are complete; it rebuilds each
                    // list from its map and mutates the caller's model in place.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The image list is replaced only when the map has entries. For example, 1
                        // image with no file and no URL and noUseResourse 1: the map stays empty
                        // and the original list, with that entry still in it, is kept.
                        if (imageHashMap.size()>0){
                            // HashMap iteration order does not follow the keys, so the entries are
                            // copied and sorted by position. Keys {2, 0} come out as 0 then 2.
                            List<Map.Entry<Integer,ImageUploadBean>> imageResultList = new ArrayList<Map.Entry<Integer,ImageUploadBean>>(imageHashMap.entrySet());

                            Collections.sort(imageResultList, new Comparator<Map.Entry<Integer,ImageUploadBean>>() {
                                //按位置升序排序
                                @Override
                                public int compare(Map.Entry<Integer,ImageUploadBean> o1, Map.Entry<Integer,ImageUploadBean> o2) {
                                    return o1.getKey().compareTo(o2.getKey());
                                }
                            });
                            List<ImageUploadBean> imageAfterList=new ArrayList<>();
                            for (Map.Entry<Integer,ImageUploadBean> map : imageResultList) {

                                imageAfterList.add(map.getValue());
                            }
                            // Gaps close up here: items from positions 0 and 2 become indices 0
                            // and 1, so indices in the new list need not match adapter rows any
                            // more.
                            recordInputModel.setImageList(imageAfterList);
                        }
                        if (voiceHashMap.size()>0){
                            List<Map.Entry<Integer,VoiceModel>> voiceResultList = new ArrayList<Map.Entry<Integer,VoiceModel>>(voiceHashMap.entrySet());

                            Collections.sort(voiceResultList, new Comparator<Map.Entry<Integer,VoiceModel>>() {
                                //按位置升序排序
                                @Override
                                public int compare(Map.Entry<Integer,VoiceModel> o1, Map.Entry<Integer,VoiceModel> o2) {
                                    return o1.getKey().compareTo(o2.getKey());
                                }
                            });
                            List<VoiceModel> voiceAfterList=new ArrayList<>();
                            for (Map.Entry<Integer,VoiceModel> map : voiceResultList) {
                                voiceAfterList.add(map.getValue());
                            }
                            recordInputModel.setVoiceList(voiceAfterList);
                        }

                        if (videoHashMap.size()>0){
                            List<Map.Entry<Integer,MediaDetail>> videoResultList = new ArrayList<Map.Entry<Integer,MediaDetail>>(videoHashMap.entrySet());

                            Collections.sort(videoResultList, new Comparator<Map.Entry<Integer,MediaDetail>>() {
                                //按位置升序排序
                                @Override
                                public int compare(Map.Entry<Integer,MediaDetail> o1, Map.Entry<Integer,MediaDetail> o2) {
                                    return o1.getKey().compareTo(o2.getKey());
                                }
                            });
                            List<MediaDetail> videoAfterList=new ArrayList<>();
                            for (Map.Entry<Integer,MediaDetail> map : videoResultList) {
                                videoAfterList.add(map.getValue());
                            }
                            recordInputModel.setVideoList(videoAfterList);
                        }
                        // The same model object given in is emitted, followed by completion. A
                        // subscriber that arrives later gets only the completion.
                        publishSubject.onNext(recordInputModel);
                        publishSubject.onComplete();
                    }
                });


        // Nothing has been emitted yet when this returns; uploads and the poll continue in the
        // background.
        return publishSubject;
    }

    /**
     * Disposes only the polling subscription, so a pending subject from the last call never emits.
     * Calling it when no poll has started, or twice, does nothing harmful since dispose is
     * repeated on the same object.
     */
    public static void onDestory(){
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 将EditContent转换成Map格式，用于提交给服务器作为addEvents传参
     * @param type
     * @param values：Edit内容
     * @return
     */
    @NonNull
    public static LinkedHashMap<String, String> getAddEventMap(String type, List<HomeServerListModel> values) {
        // A LinkedHashMap keeps insertion order, so "type" comes first, followed by the content
        // keys in block order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type",type);
        // getContentMap fills and returns the same map object, so the reassignment keeps the same
        // reference.
        map=getContentMap(map,values);
        return map;
    }

    /**
     * 将Edit转化成Map形式，用于addEvent提交给服务器
     * @param map
     * @param values：EditContent
     * @return
     */
    public static LinkedHashMap<String, String> getContentMap(LinkedHashMap<String, String> map, List<HomeServerListModel> values) {
        // The block's index i becomes the first bracket of every key. For [p "hi", img [a, b]] the
        // result is content[0][type]=p, content[0][value]=hi, content[1][type]=img,
        // content[1][value][0]=a, content[1][value][1]=b.
        for (int i = 0; i < values.size(); i++) {
            // A switch on a String throws for a null type. An unknown type adds no keys but still
            // uses up its index, leaving a gap in the numbering.
            switch (values.get(i).getType()){
                case "audio":
                    map.put(String.format("content[%s][type]",i),"audio");
                    // The value must be a List of HomeVoiceModel as built by
                    // getServerObjectFormat; a Gson-parsed list of LinkedTreeMap would fail with a
                    // ClassCastException at the first element.
                    List<HomeVoiceModel> voiceModels= (List<HomeVoiceModel>) values.get(i).getValue();
                    int audioSize=voiceModels.size();
                    for (int j = 0; j < audioSize; j++) {
                        // These keys are built by concatenation and include the trailing equals
                        // sign, so for i=0 and j=1 the key is exactly content[0][value][1][src]=
                        // and likewise for duration.
                        map.put("content["+i+"][value]"+"["+j+"]"+"[src]=",voiceModels.get(j).getSrc());
                        map.put("content["+i+"][value]"+"["+j+"]"+"[duration]=",voiceModels.get(j).getDuration());
                    }
                    break;
                case "p":
                    map.put(String.format("content[%s][type]",i),"p");
                    // The text block's value must be a String; any other value throws here.
                    String pValue = (String) values.get(i).getValue();
                    map.put(String.format("content[%s]",i)+"[value]",pValue);
                    break;
                case "img":
                    map.put(String.format("content[%s][type]",i),"img");
                    // Images and links both expect a List of String and produce one key per
                    // element with no sub-field.
                    List<String> imgValueList = (List<String>) values.get(i).getValue();
                    int imgSize=imgValueList.size();
                    for (int j = 0; j < imgSize; j++) {
                        map.put("content["+i+"][value]"+"["+j+"]",imgValueList.get(j));
                    }
                    break;
                case "video":
                    map.put(String.format("content[%s][type]",i),"video");
                    List<MediaDetail> videoValueList= (List<MediaDetail>) values.get(i).getValue();
                    int videoSize=videoValueList.size();
                    for (int j = 0; j < videoSize; j++) {
                        // Each video contributes two keys with the same trailing equals sign: the
                        // uploaded URL under [src]= and the file name under [name]=.
                        map.put("content["+i+"][value]"+"["+j+"]"+"[src]=",videoValueList.get(j).getVideoURL());
                        map.put("content["+i+"][value]"+"["+j+"]"+"[name]=",videoValueList.get(j).getFile_name());
                    }
                    break;
                case "link":
                    map.put(String.format("content[%s][type]",i),"link");
                    List<String> linkList = (List<String>) values.get(i).getValue();
                    int linkSize=linkList.size();
                    for (int j = 0; j < linkSize; j++) {
                        map.put("content["+i+"][value]"+"["+j+"]",linkList.get(j));
                    }
                    break;

            }
        }

        // Returns the map that was passed in, now filled; callers may use either reference.
        return map;
    }

    /**
     * 服务器存的时候，要存classlistModel区，返回服务器
     * @param observable
     * @return
     */
    public static Observable<List<HomeServerListModel>> getServerObjectFormat(Observable<RecordInputModel> observable){
        // Maps each emitted model to blocks in the fixed order audio, p, img, link, video, leaving
        // out any part that is empty. A model with content "hi" and 2 images gives [p, img].
        return observable.map(new Function<RecordInputModel, List<HomeServerListModel>>() {
            @Override
            public List<HomeServerListModel> apply(RecordInputModel recordInputModel) throws Exception {
                List<HomeServerListModel> list2=new ArrayList<HomeServerListModel>();
                HomeServerListModel homeServerListModel1=new HomeServerListModel();
                List<VoiceModel> voiceModels=recordInputModel.getVoiceList();
                if (Pub.isListExists(voiceModels)){
                    homeServerListModel1.setType("audio");
                    List<HomeVoiceModel> ValueList=new ArrayList<>();
                    for (int j = 0; j < voiceModels.size(); j++) {
                        HomeVoiceModel homeVoiceModel=new HomeVoiceModel();
                        // The audio src is taken from shortUrl, the same field the upload step
                        // checks; the duration is turned into text with String.valueOf.
                        homeVoiceModel.setSrc(voiceModels.get(j).getShortUrl());
                        homeVoiceModel.setDuration(String.valueOf(voiceModels.get(j).getDuration()));
                        ValueList.add(homeVoiceModel);
                    }
                    homeServerListModel1.setValue(ValueList);
                    list2.add(homeServerListModel1);
                }

                HomeServerListModel homeServerListModel2=new HomeServerListModel();
                String content=recordInputModel.getContent();
                if (!TextUtils.isEmpty(content)){
                    homeServerListModel2.setType("p");
                    homeServerListModel2.setValue(content);
                    list2.add(homeServerListModel2);
                }

                HomeServerListModel homeServerListModel3=new HomeServerListModel();
                List<ImageUploadBean> imageUploadBeans=recordInputModel.getImageList();
                if (Pub.isListExists(imageUploadBeans)){
                    homeServerListModel3.setType("img");
                    List<String> imgeList=new ArrayList<>();
                    for (int j = 0; j < imageUploadBeans.size(); j++) {
                        // Each image contributes its url, the field a successful upload fills in.
                        imgeList.add(imageUploadBeans.get(j).getUrl());
                    }
                    homeServerListModel3.setValue(imgeList);
                    list2.add(homeServerListModel3);
                }

                HomeServerListModel homeServerListModel5=new HomeServerListModel();
                List<String> linkList=recordInputModel.getLinkList();
                if (Pub.isListExists(linkList)){
                    homeServerListModel5.setType("link");
                    List<String> linkValueList=new ArrayList<>();
                    int linkSize=linkList.size();
                    for (int j = 0; j < linkSize; j++) {
                        linkValueList.add(linkList.get(j));
                    }
                    homeServerListModel5.setValue(linkValueList);
                    list2.add(homeServerListModel5);
                }

                // Video blocks carry HomeVideoModel objects built from the uploaded URL and the
                // file name, which getContentMap reads back as MediaDetail.
                HomeServerListModel homeServerListModel6=new HomeServerListModel();
                List<MediaDetail> videoModels=recordInputModel.getVideoList();
                if (Pub.isListExists(videoModels)){
                    homeServerListModel6.setType("video");
                    List<HomeVideoModel> ValueList=new ArrayList<>();
                    int videoSize=videoModels.size();
                    for (int j = 0; j < videoSize; j++) {
                        String url=videoModels.get(j).getVideoURL();
                        String file_name=videoModels.get(j).getFile_name();
                        ValueList.add(new HomeVideoModel(url,file_name));
                    }
                    homeServerListModel6.setValue(ValueList);
                    list2.add(homeServerListModel6);
                }
                // May be empty when the model has no voice, text, images, links or videos; it is
                // never null.
                return list2;
            }
        });

    }

    /**
     * 服务器存的时候，要存classlistModel区，返回服务器
     * @param observable
     * @return
     */
    @Deprecated
    public static Observable<String> getServerFormat(Observable<RecordInputModel> observable){
        // Produces one JSON string in which each block's value is itself a JSON string, so content
        // "hi" is stored as the quoted text "\"hi\"". Only audio, text and image blocks are
        // written, and audio src comes from url rather than shortUrl.
        return observable.map(new Function<RecordInputModel, String>() {
            @Override
            public String apply(RecordInputModel recordInputModel) throws Exception {
                Gson mGson = null;
                mGson = new GsonBuilder().create();
                List<HomeServerModel> list2=new ArrayList<HomeServerModel>();
                HomeServerModel homeServerModel1=new HomeServerModel();
                List<VoiceModel> voiceModels=recordInputModel.getVoiceList();
                if (Pub.isListExists(voiceModels)){
                    homeServerModel1.setType("audio");
                    List<HomeVoiceModel> ValueList=new ArrayList<>();
                    for (int j = 0; j < voiceModels.size(); j++) {
                        HomeVoiceModel homeVoiceModel=new HomeVoiceModel();
                        homeVoiceModel.setSrc(voiceModels.get(j).getUrl());
                        homeVoiceModel.setDuration(String.valueOf(voiceModels.get(j).getDuration()));
                        ValueList.add(homeVoiceModel);
                    }
                    // The voice entries are serialized to a JSON string here, so the outer list
                    // holds text, not nested objects.
                    homeServerModel1.setValue(mGson.toJson(ValueList));
                    list2.add(homeServerModel1);
                }

                HomeServerModel homeServerModel2=new HomeServerModel();
                String content=recordInputModel.getContent();
                if (!TextUtils.isEmpty(content)){
                    homeServerModel2.setType("p");
                    homeServerModel2.setValue(mGson.toJson(content));
                    list2.add(homeServerModel2);
                }

                HomeServerModel homeServerModel3=new HomeServerModel();
                List<ImageUploadBean> imageUploadBeans=recordInputModel.getImageList();
                if (Pub.isListExists(imageUploadBeans)){
                    homeServerModel3.setType("img");
                    List<String> imgeList=new ArrayList<>();
                    for (int j = 0; j < imageUploadBeans.size(); j++) {
                        imgeList.add(imageUploadBeans.get(j).getUrl());
                    }
                    homeServerModel3.setValue(mGson.toJson(imgeList));
                    list2.add(homeServerModel3);
                }

                // Starts empty so that a serialization failure returns an empty string rather than
                // throwing out of the map step.
                String content1="";
                try {
                    content1=mGson.toJson(list2);
                }catch (Exception e){

                }
                return content1;
            }
        });

    }

    /**
     * Returns null when parsing throws; the TypeToken subclass carries the generic List type,
     * which a plain class literal could not.
     */
    public static List<HomeServerModel> getServerList(Gson mGson,String content){
        List<HomeServerModel> list2=null;
        try {
            // Gson also returns null for null or empty input, so callers must handle null in
            // either case.
            list2=mGson.fromJson(content,new TypeToken<List<HomeServerModel>>(){}.getType());
        }catch (Exception e){

        }
        return list2;
    }

    /**
     * 新版，语音列表
     * @param value
     * @return
     */
    public static List<VoiceModel>  getVoiceList(List<HomeServerListModel> value) {
        // Returns null for a null or empty input, and an empty list when the input has no audio
        // block; otherwise one VoiceModel per audio entry across all audio blocks, in order.
        List<VoiceModel> list1=null;
        if (Pub.isListExists(value)){
            list1=new ArrayList<>();
            List<HomeVoiceModel> list2=new ArrayList<>();
            List<HomeServerListModel> list=value;
            if (Pub.isListExists(list)){
                for (int i = 0; i < list.size(); i++) {
                    // Each block must have a non-null type, since equals is called on it.
                    if (list.get(i).getType().equals("audio")){
                        try {
                            // Expects the Gson-parsed form, a list of LinkedTreeMap. A failure
                            // inside a block is caught and logged, so entries added before it stay
                            // and later blocks are still read.
                            ArrayList<LinkedTreeMap> v = (ArrayList<LinkedTreeMap>) list.get(i).getValue();
                            if (Pub.isListExists(v)){
                                for (int j = 0; j < v.size(); j++) {
                                    Iterator entries = v.get(j).entrySet().iterator();
                                    HomeVoiceModel homeVoiceModel = new HomeVoiceModel();
                                    while (entries.hasNext()) {
                                        Map.Entry entry = (Map.Entry) entries.next();
                                        Object key = entry.getKey();
                                        Object value1 = entry.getValue();
                                        // Gson parses JSON numbers as Double, so a duration of 12
                                        // arrives as 12.0 and is stored as the text "12.0"; a
                                        // String duration is kept as given.
                                        if (key.equals("duration")) {
                                            if (value1 instanceof Double){
                                                homeVoiceModel.setDuration(String.valueOf(value1));
                                            }else if (value1 instanceof  String){
                                                homeVoiceModel.setDuration((String) value1);
                                            }
                                        }else if (key.equals("src")) {
                                            // src is cast without a type check, so a non-String
                                            // src throws and ends the reading of that whole block.
                                            homeVoiceModel.setSrc((String) value1);
                                        }else if (key.equals("name")) {
                                            if (value1 instanceof String){
                                                homeVoiceModel.setName((String) value1);
                                            }
                                        }else if (key.equals("size")) {
                                            if (value1 instanceof String){
                                                homeVoiceModel.setSize((String) value1);
                                            }
                                        }
                                    }
                                    list2.add(homeVoiceModel);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Replaces the list created above with a fresh one; when no audio entries were read,
            // the earlier empty list is what gets returned.
            if (Pub.isListExists(list2)){
                list1=new ArrayList<>();
                for (int i = 0; i < list2.size(); i++) {
                    VoiceModel voiceModel=new VoiceModel();
                    voiceModel.setUrl(list2.get(i).getSrc());
                    Double duration = 0.00;
                    String aa="";
                    try {
                        // Parses the duration and rounds it to a whole number with the
                        // DecimalFormat default half-even rounding: "12.6" gives "13", "12.5"
                        // gives "12", "13.5" gives "14".
                        double _duration = Double.valueOf(list2.get(i).getDuration());
                        DecimalFormat df = new DecimalFormat("#0");
                        aa = df.format(_duration)+"";

                    } catch (Exception e) {

                    }
                    // If the duration is missing or unparsable, the parse throws, aa stays empty
                    // and that empty text is what Pub.GetInt receives.
                    voiceModel.setDuration(Pub.GetInt(aa));
                    voiceModel.setName(list2.get(i).getName());
                    list1.add(voiceModel);
                }
            }
        }
        return list1;

    }

    /**
     * 新版，服务器数据信息
     * @param value
     * @return
     */
    public static String getContentString(List<HomeServerListModel> value){
        // Returns the value of the first "p" block only; later text blocks are ignored, and an
        // empty or null input gives "".
        if (Pub.isListExists(value)){
            for (int i = 0; i < value.size(); i++) {
                if (value.get(i).getType().equals("p")){
                    // The value is cast without a check, so a non-String text value throws out of
                    // this method.
                    return (String) value.get(i).getValue();
                }
            }
        }
        return "";
    }

    /**
     * 获取链接列表
     * @param list
     * @return
     */
    public static List<String> getLinkList(List<HomeServerListModel> list) {
        // Always returns a list, empty when there are no usable link blocks; links from several
        // blocks are appended in order.
        List<String> list1=new ArrayList<>();
        if (Pub.isListExists(list)){
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("link")){
                    // Only the first element is checked for being a String before the whole list
                    // is treated as strings; an empty list or a non-list value is skipped.
                    if (list.get(i).getValue() instanceof List){
                        if (Pub.isListExists((List<String>) list.get(i).getValue())){
                            if (((List<String>) list.get(i).getValue()).get(0) instanceof String){
                                List<String> v = (List<String>) list.get(i).getValue();

                                try {
                                    if (Pub.isListExists(v)){
                                        for (int j = 0; j < v.size(); j++) {
                                            list1.add(v.get(j));
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }

                }
            }
        }
        return list1;

    }

    /**
     * 获取图片列表
     * @param list
     * @return
     */
    public static List<String> getImageList(List<HomeServerListModel> list) {
        // Always returns a list; urls from every "img" block are appended in block order.
        List<String> list1=new ArrayList<>();
        if (Pub.isListExists(list)){
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("img")){
                    // This cast sits outside the try, so a value that is not a List throws out of
                    // the method rather than being skipped.
                    List<String> v = (List<String>) list.get(i).getValue();
                    try {
                        if (Pub.isListExists(v)){
                            for (int j = 0; j < v.size(); j++) {
                                list1.add(v.get(j));
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list1;

    }

    /**
     * 区域分隔展示
     * @param list
     * @return
     */
    public static List<HomeServerModel> getDivideFormatList(List<HomeServerListModel> list) {
        // Flattens the blocks into display items grouped by kind in a fixed order, whatever the
        // block order: attachments, audio, video, links, text, images. Each item is tagged with
        // mType: attachment 5, audio 0, video 3, link 6, text 1, image 2. An empty or null input
        // gives an empty list.
        List<HomeServerModel> list1=new ArrayList<>();
        if (Pub.isListExists(list)){

            //附件
            for (int i = 0; i < list.size(); i++) {
                // Attachment values are read as Gson-parsed maps; only String src and name values
                // are copied.
                if (list.get(i).getType().equals("attachment")) {
                    ArrayList<LinkedTreeMap> v = (ArrayList<LinkedTreeMap>) list.get(i).getValue();
                    if (Pub.isListExists(v)) {
                        HomeServerModel homeServerModel1 = new HomeServerModel();
                        // The group-level object set up here is not itself put into the result;
                        // only the per-attachment items below are.
                        homeServerModel1.setmType(4);
                        for (int j = 0, p = v.size(); j < p; j++) {
                            Iterator entries = v.get(j).entrySet().iterator();
                            HomeServerModel homeVoiceModel = new HomeServerModel();
                            AttachmentData attachmentData=new AttachmentData();
                            while (entries.hasNext()) {
                                Map.Entry entry = (Map.Entry) entries.next();
                                Object key = entry.getKey();
                                Object value1 = entry.getValue();
                                if (key.equals("src")) {
                                    if (value1 instanceof String){
                                        attachmentData.setSrc((String) value1);
                                    }
                                }else if (key.equals("name")) {
                                    if (value1 instanceof String){
                                        attachmentData.setName((String) value1);
                                    }
                                }
                                // The data and tag are set inside the entry loop, so a map with no
                                // entries adds an item with no attachment data and its default
                                // mType.
                                homeVoiceModel.setAttachmentData(attachmentData);
                                homeVoiceModel.setmType(5);

                            }


                            list1.add(homeVoiceModel);
                        }
                    }
                }
            }


            //音频
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("audio")){
                    // Audio values are expected as Gson-parsed maps, with no emptiness check
                    // before the loop, unlike the attachment branch.
                    ArrayList<LinkedTreeMap> v = (ArrayList<LinkedTreeMap>) list.get(i).getValue();

                    for (int j = 0, p = v.size(); j < p; j++) {
                        Iterator entries = v.get(j).entrySet().iterator();
                        HomeServerModel homeVoiceModel = new HomeServerModel();
                        VoiceModel voiceModel=new VoiceModel();
                        while (entries.hasNext()) {
                            Map.Entry entry = (Map.Entry) entries.next();
                            Object key = entry.getKey();
                            Object value1 = entry.getValue();
                            if (key.equals("src")) {
                                // A numeric src is turned into text so that the URL field always
                                // holds a String.
                                if (value1 instanceof Double){
                                    voiceModel.setUrl(String.valueOf(value1));
                                }else if (value1 instanceof  String){
                                    voiceModel.setUrl((String) value1);
                                }
                            }else if (key.equals("duration")) {
                                if (value1 instanceof Double){
                                    // A numeric duration is stored as is; a String is parsed, and
                                    // an unparsable one leaves the duration at its default.
                                    voiceModel.setDuration((Double) value1);
                                }else if (value1 instanceof  String){
                                    try {

                                        voiceModel.setDuration(Double.valueOf((String) value1));
                                    }catch (Exception e){

                                    }

                                }
                            }else if (key.equals("name")) {
                                if (value1 instanceof String){
                                    voiceModel.setName((String) value1);
                                }
                            }else if (key.equals("size")) {
                                if (value1 instanceof String){
                                    voiceModel.setSize((String) value1);
                                }
                            }
                            homeVoiceModel.setVoiceModel(voiceModel);
                            homeVoiceModel.setmType(0);

                        }
                        list1.add(homeVoiceModel);
                    }
                }
            }

            //视频
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("video")){
                    ArrayList<LinkedTreeMap> v = (ArrayList<LinkedTreeMap>) list.get(i).getValue();

                    for (int j = 0, p = v.size(); j < p; j++) {
                        Iterator entries = v.get(j).entrySet().iterator();
                        HomeServerModel homeServerModel = new HomeServerModel();
                        MediaDetail mediaDetail=new MediaDetail();
                        while (entries.hasNext()) {
                            Map.Entry entry = (Map.Entry) entries.next();
                            Object key = entry.getKey();
                            Object value1 = entry.getValue();
                            // The video src goes to the play URL and name goes to the file name;
                            // values that are not Strings are skipped.
                            if (key.equals("src")) {
                                if (value1 instanceof String){
                                    mediaDetail.setPlayUrl((String) value1);
                                }
                            }else if (key.equals("name")) {
                                if (value1 instanceof String){
                                    mediaDetail.setFile_name((String) value1);
                                }
                            }
                            // As with attachments, a video map with no entries is added without
                            // media data or its mType.
                            homeServerModel.setMediaDetail(mediaDetail);
                            homeServerModel.setmType(3);

                        }


                        list1.add(homeServerModel);
                    }
                }
            }

            //链接
            for (int i = 0; i < list.size(); i++) {
                // Uses the same checks as getLinkList, but each link becomes its own display item
                // instead of being collected into one list.
                if (list.get(i).getType().equals("link")){

                    if (list.get(i).getValue() instanceof List){
                        if (Pub.isListExists((List<String>) list.get(i).getValue())){
                            if (((List<String>) list.get(i).getValue()).get(0) instanceof String){
                                List<String> v = (List<String>) list.get(i).getValue();

                                try {
                                    if (Pub.isListExists(v)){
                                        for (int j = 0; j < v.size(); j++) {
                                            HomeServerModel homeServerModel=new HomeServerModel();
                                            homeServerModel.setType("link");
                                            homeServerModel.setValue(v.get(j));
                                            homeServerModel.setmType(6);
                                            list1.add(homeServerModel);
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }

                }
            }

            //文字
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("p")){
                    try {
                        // A non-String text value throws a ClassCastException, which is caught, so
                        // that block is silently left out.
                        String v = (String) list.get(i).getValue();
                        HomeServerModel homeServerModel=new HomeServerModel();
                        homeServerModel.setType("p");
                        homeServerModel.setValue(v);
                        homeServerModel.setmType(1);
                        list1.add(homeServerModel);
                    } catch (Exception e) {

                    }
                }
            }

            //图片
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("img")){
                    // Each image url becomes its own item; a failure while reading the list is
                    // caught and logged after the items already added.
                    List<String> v = (List<String>) list.get(i).getValue();
                    try {
                        for (int j = 0; j < v.size(); j++) {
                            HomeServerModel homeServerModel=new HomeServerModel();
                            homeServerModel.setType("img");
                            homeServerModel.setValue(v.get(j));
                            homeServerModel.setmType(2);
                            list1.add(homeServerModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }



        }
        // Returns the list even when nothing matched, so callers never receive null here.
        return list1;

    }

    /**
     * 获取新版视频列表
     * @param mediaObjList
     * @return
     */
    public static List<MediaDetail> getVideoList(List<HomeServerListModel> mediaObjList) {
        // Follows the same pattern as getVoiceList: null for a null or empty input, an empty list
        // when there are no video blocks, otherwise one MediaDetail per video entry.
        List<MediaDetail> list1=null;
        if (Pub.isListExists(mediaObjList)){
            list1=new ArrayList<>();
            List<HomeVideoModel> list2=new ArrayList<>();
            List<HomeServerListModel> list=mediaObjList;
            if (Pub.isListExists(list)){
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType().equals("video")){
                        try {
                            ArrayList<LinkedTreeMap> v = (ArrayList<LinkedTreeMap>) list.get(i).getValue();
                            if (Pub.isListExists(v)){
                                for (int j = 0; j < v.size(); j++) {
                                    Iterator entries = v.get(j).entrySet().iterator();
                                    HomeVideoModel homeVideoModel = new HomeVideoModel();
                                    while (entries.hasNext()) {
                                        Map.Entry entry = (Map.Entry) entries.next();
                                        Object key = entry.getKey();
                                        Object value = entry.getValue();
                                        // src is cast without a check, so a non-String value
                                        // throws and the rest of that block is skipped; name is
                                        // copied only when it is a String.
                                        if (key.equals("src")) {
                                            homeVideoModel.setSrc((String) value);
                                        }else if (key.equals("name")) {
                                            if (value instanceof String){
                                                homeVideoModel.setName((String) value);
                                            }
                                        }
                                    }
                                    list2.add(homeVideoModel);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // The server's src becomes the play URL here, not videoURL, which the upload path
            // uses.
            if (Pub.isListExists(list2)){
                list1=new ArrayList<>();
                for (int i = 0; i < list2.size(); i++) {
                    MediaDetail mediaDetail=new MediaDetail();
                    mediaDetail.setPlayUrl(list2.get(i).getSrc());
                    mediaDetail.setFile_name(list2.get(i).getName());
                    list1.add(mediaDetail);
                }
            }
        }
        return list1;
    }

    /**
     * 获取视频列表
     * @param values
     * @return
     */
    public static List<MediaDetail> getMediaList(List<HttpContentArea> values) {
        // Same reading as getVideoList, but over HttpContentArea blocks; its type must also be
        // non-null.
        List<MediaDetail> list1=null;
        if (Pub.isListExists(values)){
            list1=new ArrayList<>();
            List<HomeVideoModel> list2=new ArrayList<>();
            List<HttpContentArea> list=values;
            if (Pub.isListExists(list)){
                for (int i = 0; i < list.size(); i++) {
                    // Only "video" blocks are read; values must be Gson-parsed lists of maps, and
                    // failures are caught per block.
                    if (list.get(i).getType().equals("video")){
                        try {
                            ArrayList<LinkedTreeMap> v1 = (ArrayList<LinkedTreeMap>) list.get(i).getValue();
                            if (Pub.isListExists(v1)){
                                for (int j = 0; j < v1.size(); j++) {
                                    Iterator entries = v1.get(j).entrySet().iterator();
                                    HomeVideoModel homeVideoModel = new HomeVideoModel();
                                    while (entries.hasNext()) {
                                        Map.Entry entry = (Map.Entry) entries.next();
                                        Object key = entry.getKey();
                                        Object value1 = entry.getValue();
                                        if (key.equals("src")) {
                                            homeVideoModel.setSrc((String) value1);
                                        }else if (key.equals("name")) {
                                            if (value1 instanceof String){
                                                homeVideoModel.setName((String) value1);
                                            }
                                        }
                                    }
                                    list2.add(homeVideoModel);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (Pub.isListExists(list2)){
                list1=new ArrayList<>();
                for (int i = 0; i < list2.size(); i++) {
                    MediaDetail mediaDetail=new MediaDetail();
                    mediaDetail.setPlayUrl(list2.get(i).getSrc());
                    mediaDetail.setFile_name(list2.get(i).getName());
                    list1.add(mediaDetail);
                }
            }
        }
        return list1;
    }

    /**
     * 根据文件名称后缀获取对应的附件图标
     *
     * @param fileName
     * @return
     */
    public static int getAttachmentIcon(String fileName) {
        // A null or empty name falls back to the default icon.
        if (TextUtils.isEmpty(fileName))
            return R.drawable.pic_a_tujia;

        // Uses the last dot, so "archive.tar.gz" yields the suffix "gz" and gets the default icon.
        int lastIndex = fileName.lastIndexOf(".");
        if (lastIndex == -1)
            return R.drawable.pic_a_tujia;

        // The suffix is lowercased before matching, so "Report.PDF" maps to the PDF icon, and a
        // name ending in a dot gives an empty suffix and the default icon.
        String suffixName = fileName.substring(lastIndex + 1, fileName.length());
        switch (suffixName.toLowerCase()) {
            case "ppt":
            case "pptx":
                return R.drawable.ppt_small_xh;
            case "doc":
            case "docx":
                return R.drawable.word_small_xh;
            case "xls":
            case "xlsx":
                return R.drawable.ex_small_xh;
            case "pdf":
                return R.drawable.pdf_small_xh;
            default:
                return R.drawable.pic_a_tujia;
        }
    }
}
