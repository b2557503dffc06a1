/*
 * Loads one article's detail and turns its content blocks into list rows for
 * PolicyDetailsActivity. The activity must call setParamModel first, because the ParamModel's type
 * picks the title and the endpoint and its article id is the only request parameter. getObservable
 * chooses between the manage and company services by login state. The subscriber hands the result
 * to the view as header data first and list rows second. getContentList converts the loosely typed
 * JSON values of each block into HttpContent rows tagged with the mType that selects the row
 * layout.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.CompanyService;
import com.jalmetix.qinqingbgapp.http.service.ManageService;
import com.jalmetix.qinqingbgapp.model.HttpAttachment;
import com.jalmetix.qinqingbgapp.model.MediaDetail;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.HttpContent;
import com.jalmetix.qinqingbgapp.vp.desk.HttpContentArea;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.steptowin.common.base.Pub;
import com.steptowin.core.http.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PolicyDetailsPresenter extends WxListQuickPresenter<PolicyDetailsView> {
    ParamModel mParamModel;

    /**
     * Starts the detail screen. The "model" key must match the key the activity reads in
     * initWxQuickParams.
     */
    public static void show(Context context,ParamModel paramModel){
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putSerializable("model",paramModel);
        intent.putExtras(bundle);
        intent.setClass(context, PolicyDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns null when no ParamModel has been set.
     */
    protected Observable getCurrentObservable(WxMap map) {
        if(mParamModel ==null){
            return null;
        }
        Observable<HttpModel<HttpFamilyPolicy>> observable = null;
        // Logged-in users who are not company members use ManageService. Everyone else, including
        // users who are not logged in, uses CompanyService. Both services expose the same five
        // detail calls, chosen by type 0 to 4.
        if (!Config.isCompanyMember() && Config.isLogin()) {
            ManageService manageService = RetrofitClient.createApi(ManageService.class);
            switch (mParamModel.getType()) {
                case 0:
                    observable = manageService.showNoticeDetail(map);
                    break;
                case 1:
                    observable = manageService.showQuestionnaireDetail(map);
                    break;
                case 2:
                    observable = manageService.showFinanceDetail(map);
                    break;
                case 3:
                    observable = manageService.showClassDetail(map);
                    break;
                case 4:
                    observable = manageService.showPolicyDetail(map);
                    break;
            }
        } else {
            CompanyService companyService = RetrofitClient.createApi(CompanyService.class);
            switch (mParamModel.getType()) {
                case 0:
                    observable = companyService.showNoticeDetail(map);
                    break;
                case 1:
                    observable = companyService.showQuestionnaireDetail(map);
                    break;
                case 2:
                    observable = companyService.showFinanceDetail(map);
                    break;
                case 3:
                    observable = companyService.showClassDetail(map);
                    break;
                case 4:
                    observable = companyService.showPolicyDetail(map);
                    break;
            }
        }
        return observable;
    }

    /**
     * One fixed title for each type from 0 to 4; an unknown type or a missing ParamModel gives "".
     */
    public String getTitleStr(){
        if(mParamModel ==null){
            return "";
        }

        String  title  = "";
        switch (mParamModel.getType()) {
            case 0:
                title = "公告详情";
                break;
            case 1:
                title = "问卷详情";
                break;
            case 2:
                title = "产品详情";
                break;
            case 3:
                title = "课堂详情";
                break;
            case 4:
                title = "政策详情";
                break;
        }
        return title;
    }

    public ParamModel getParamModel(){
        return this.mParamModel;
    }

    @Override
    protected void setMap(WxMap map) {
        if(mParamModel ==null){
            return;
        }
        // The article id is the only parameter sent; without a ParamModel the map is left
        // unchanged.
        map.put("article_id", mParamModel.getArticle_id());
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return getCurrentObservable(map);
    }

    @Override
    protected Observer getSubscriber(final boolean loadModel, boolean doNext) {
        return new WxNetWorkSubscriber<HttpModel<HttpFamilyPolicy>>() {
            @Override
            public void onSuccess(HttpModel<HttpFamilyPolicy> t) {
                // Nothing happens when the view is detached or the response has no data. setDetail
                // runs before setList so the activity's mPolicy exists when video rows bind their
                // thumbnails.
                if (getView() != null && t.getData() != null) {
                    getView().setDetail(t.getData());
                    getView().setList(getContentList(t.getData().getContent()), loadModel);
                }
            }
        };
    }

    /**
     * Walks the blocks in order and switches on each block's type string; unknown types add no
     * row, and a null or empty input gives an empty list. Values are untyped JSON, so arrays
     * arrive as lists of LinkedTreeMap and numbers as Double, hence the instanceof checks.
     */
    public List<HttpContent> getContentList(List<HttpContentArea> items) {
        List<HttpContent> list = new ArrayList<>();
        if (Pub.isListExists(items)) {
            for (HttpContentArea contentArea : items) {
                String type = contentArea.getType();
                switch (type) {
                    case "video":
                        // Each video entry carries "src" and "name"; a value that is not a string
                        // is skipped.
                        List<LinkedTreeMap<Object, Object>> videoValues = (ArrayList) contentArea.getValue();
                        if (Pub.isListExists(videoValues)) {
                            for (int i = 0, size = videoValues.size(); i < size; i++) {
                                LinkedTreeMap<Object, Object> value                   = videoValues.get(i);
                                Set<Map.Entry<Object, Object>> entries               = value.entrySet();
                                Iterator<Map.Entry<Object, Object>> iterator              = entries.iterator();
                                HttpContent    bean        = new HttpContent();
                                MediaDetail mediaDetail = new MediaDetail();
                                while (iterator.hasNext()) {
                                    Map.Entry<Object, Object> next  = iterator.next();
                                    Object key  = next.getKey();
                                    Object val = next.getValue();
                                    //{"src", "name"}
                                    if (key.equals("src")) {
                                        if(val instanceof String){
                                            mediaDetail.setPlayUrl((String) val);
                                        }
                                    }else if (key.equals("name")) {
                                        if(val instanceof String){
                                            mediaDetail.setFile_name((String) val);
                                        }
                                    }
                                    // Set on each entry, so an entry map with no keys gives a row
                                    // without media detail and with the default mType.
                                    bean.setMediaDetail(mediaDetail);
                                    bean.setmType(3);
                                }
                                // Videos are inserted at the top, so they come before all other
                                // rows and their order is reversed. For example, videos A then B
                                // give [B, A, ...].
                                list.add(0, bean);
                            }
                        }
                        break;
                    case "audio":
                        List<LinkedTreeMap<Object, Object>> audioValues = (ArrayList) contentArea.getValue();
                        for (int j = 0; j < audioValues.size(); j++) {
                            LinkedTreeMap<Object, Object>      value                   = audioValues.get(j);
                            Set<Map.Entry<Object, Object>>     entries               = value.entrySet();
                            Iterator<Map.Entry<Object, Object>> iterator              = entries.iterator();
                            HttpContent      bean        = new HttpContent();
                            VoiceModel voiceModel = new VoiceModel();
                            while (iterator.hasNext()) {
                                Map.Entry<Object, Object> next  = iterator.next();
                                Object key  = next.getKey();
                                Object val = next.getValue();
                                //{"src", "duration", "name", "size", "sort"}
                                if (key.equals("src")) {
                                    // A numeric src is kept as its Double text, e.g. 12 becomes
                                    // "12.0".
                                    if(val instanceof Double){
                                        voiceModel.setUrl(String.valueOf(val));
                                    }else{
                                        if(val instanceof String){
                                            voiceModel.setUrl((String) val);
                                        }
                                    }
                                }else if (key.equals("duration")) {
                                    if(val instanceof Double){
                                        voiceModel.setDuration((Double) val);
                                    }else{
                                        if(val instanceof String){
                                            // A duration string that does not parse is ignored, so
                                            // the duration stays unset.
                                            try{
                                                voiceModel.setDuration(Double.valueOf((String) val));

                                            }catch (Exception e){
                                            }
                                        }
                                    }
                                }else if (key.equals("name")) {
                                    if(val instanceof String){
                                        voiceModel.setName((String) val);
                                    }
                                }else if (key.equals("size")){
                                    if(val instanceof String){
                                        voiceModel.setSize((String) val);
                                    }
                                }else if (key.equals("sort")) {
                                    if(val instanceof String){
                                        voiceModel.setSort((String) val);
                                    }
                                }
                                bean.setVoiceModel(voiceModel);
                                // mType 0 selects the voice layout.
                                bean.setmType(0);
                            }
                            list.add(bean);
                        }
                        break;
                    case "img":
                        // The value is taken as a single URL string, giving one image row with
                        // mType 2.
                        String imgValue = (String) contentArea.getValue();

                        HttpContent imgBean = new HttpContent();
                        imgBean.setType("img");
                        imgBean.setValue(imgValue);
                        imgBean.setmType(2);
                        list.add(imgBean);
                        break;
                    case "attachment":
                        // Each attachment map gives one mType 5 row with its src and name, in the
                        // order received.
                        List<LinkedTreeMap<Object, Object>> fileValues = (ArrayList) contentArea.getValue();
                        if (Pub.isListExists(fileValues)) {
                            for (int i = 0, size = fileValues.size(); i < size; i++) {
                                LinkedTreeMap<Object, Object> value                   = fileValues.get(i);
                                Set<Map.Entry<Object, Object>>     entries               = value.entrySet();
                                Iterator<Map.Entry<Object, Object>> iterator              = entries.iterator();
                                HttpContent   bean        = new HttpContent();
                                HttpAttachment httpAttachment = new HttpAttachment();
                                while (iterator.hasNext()) {
                                    Map.Entry<Object, Object> next  = iterator.next();
                                    Object key   = next.getKey();
                                    Object obj = next.getValue();
                                    //{"src", "name"}
                                    if (key.equals("src")) {
                                        if(obj instanceof String){
                                            httpAttachment.setSrc((String) obj);
                                        }
                                    }else if (key.equals("name")) {
                                        if(obj instanceof String){
                                            httpAttachment.setName((String) obj);
                                        }
                                    }
                                    bean.setAttachment(httpAttachment);
                                    bean.setmType(5);
                                }
                                list.add(bean);
                            }
                        }
                        break;
                    case "p":
                        // A value that is not a string makes the cast throw; the exception is
                        // caught and the paragraph is dropped.
                        try {
                            String pValue = (String) contentArea.getValue();

                            HttpContent pBean = new HttpContent();
                            pBean.setType("p");
                            pBean.setValue(pValue);
                            pBean.setmType(1);
                            list.add(pBean);
                        } catch (Exception ex) {

                        }
                        break;
                    case "link":
                        // A link value can be a list of strings or a single string. For a list,
                        // only its first element is checked for being a String, and then each
                        // element becomes its own mType 6 row.
                        if(contentArea.getValue() instanceof List){
                            if (Pub.isListExists((List) contentArea.getValue())){
                                if(((List)contentArea.getValue()).get(0) instanceof String){
                                    List<String> linkValue = (List<String>) contentArea.getValue();
                                    try {
                                        for (int i = 0, size = linkValue.size(); i < size; i++) {
                                            HttpContent linkBean = new HttpContent();
                                            linkBean.setType("link");
                                            linkBean.setValue(linkValue.get(i));
                                            linkBean.setmType(6);
                                            list.add(linkBean);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }

                        }else{
                            // The non-list case casts the value straight to String for a single
                            // link row.
                            HttpContent linkBean = new HttpContent();
                            linkBean.setType("link");
                            linkBean.setValue((String)contentArea.getValue());
                            linkBean.setmType(6);
                            list.add(linkBean);
                        }
                        break;
                }
            }
        }

        return list;
    }

    /**
     * Picks an icon from the lowercased text after the last dot. For example, "Report.PDF" gives
     * "pdf" and the pdf icon, while "notes.txt", "readme" (no dot), "a." (empty extension) and
     * null or empty names all get pic_a_tujia.
     */
    public static int getAttachmentIcon(String fileName) {
        if(!TextUtils.isEmpty(fileName)) {
            int icon = R.drawable.pic_a_tujia;
            int index = fileName.lastIndexOf(".");
            if(index!=-1){
                String fileNameExt = fileName.substring(index+1,fileName.length()).toLowerCase();
                // Two steps: the extension maps to a code, and pairs of codes such as ppt/pptx and
                // doc/docx share one icon. Code -1 keeps the default.
                int fileType = -1;
                switch(fileNameExt){
                    case "ppt":
                        fileType = 0;
                        break;
                    case "pptx":
                        fileType = 1;
                        break;
                    case "doc":
                        fileType = 2;
                        break;
                    case "docx":
                        fileType = 3;
                        break;
                    case "pdf":
                        fileType = 4;
                        break;
                    case "xls":
                        fileType = 5;
                        break;
                    case "xlsx":
                        fileType = 6;
                        break;
                }
                switch (fileType){
                    case 0:
                    case 1:
                        icon = R.drawable.ppt_small_xh;
                        break;
                    case 2:
                    case 3:
                        icon = R.drawable.word_small_xh;
                        break;
                    case 4:
                        icon = R.drawable.pdf_small_xh;
                        break;
                    case 5:
                    case 6:
                        icon = R.drawable.ex_small_xh;
                        break;
                }
            }
            return icon;
        } else {
            return R.drawable.pic_a_tujia;
        }
    }

    /**
     * Must be called before the title, request map or observable are requested; the activity does
     * so in initWxQuickParams.
     */
    public void setParamModel(ParamModel paramModel) {
        this.mParamModel = paramModel;
    }
}
