package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.framework.image.ImageUtils;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.network.entity.UploadResult;
import com.telveria.ykt.view.contract.IFragmentFeedbackEditContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the feedback type menu and image compression for the feedback editor.
 */
public class FeedbackEditModel implements IFragmentFeedbackEditContract.Model {

    private Context context;
    private DictionaryHelper dictionaryHelper;

    public FeedbackEditModel(Context context) {
        this.context = context;
        dictionaryHelper = new DictionaryHelper();
    }

    @Override
    public Observable<UploadResult> uploadImage(String image) {
        // Returns null rather than an Observable, so a caller that chains on the result will
        // throw.
        return null;
    }

    @Override
    public Observable<List<CodeName>> getFeedbackMenu() {
        List<CodeName> feedbackTypes = initFeedbackType();
        return Observable.just(feedbackTypes);
    }

    @Override
    public Observable<String> compressImage(String filePath, String targetPath) {
        return ImageUtils.compressImage(filePath, targetPath, context);
    }

    private List<CodeName> initFeedbackType() {
        // Types come from the local dictionary table; with no rows the menu is empty, and unlike
        // the subject menu no "all" entry is added.
        List<Dictionary> dictionaries = dictionaryHelper.getListByType("feedbackType");
        List<CodeName> feedbackTypes = new ArrayList<>();
        for (Dictionary dictionary : dictionaries) {
            CodeName codeName = new CodeName(dictionary.getValue(), dictionary.getLabel(), false);
            feedbackTypes.add(codeName);
        }
        return feedbackTypes;
    }

}
