/*
 * Supplies the feedback editing screen: the feedback type menu from the local dictionary table,
 * image compression through ImageUtils, and the feedback submission request. The menu is read
 * locally first; only an empty result triggers a network load, whose dictionaries are stored and
 * then read back through the same local query.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.db.entity.Dictionary;
import com.telveria.db.helper.DictionaryHelper;
import com.telveria.ykt.base.data.ImageUtils;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.user.data.bean.UploadResult;
import com.telveria.ykt.view.contract.IFragmentFeedbackEditContract;

import com.telveria.ykt.network.Network;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackEditModel implements IFragmentFeedbackEditContract.Model {

    private Context context;
    private DictionaryHelper dictionaryHelper;

    public FeedbackEditModel(Context context) {
        this.context = context;
        dictionaryHelper = new DictionaryHelper();
    }

    @Override
    public Observable<UploadResult> uploadImage(String image) {
        return null;
    }

    @Override
    public Observable<List<CodeName>> getFeedbackMenu() {
        // When the dictionary has no feedbackType rows, the stored list is used; if the server's
        // dictionaries still hold none, an empty list is emitted after the insert.
        List<CodeName> feedbackTypes = initFeedbackType();
        if (!feedbackTypes.isEmpty()) {
            return Observable.just(feedbackTypes);
        }
        // The G2/G1 main screens that filled the local dictionary at start are not this program's:
        // an empty table is filled from the server here, as they did.
        return Network.checkNetwork(context, Network.getDictApis(context).allDict())
                .compose(Network.check())
                .map(dictionaries -> {
                    dictionaryHelper.insertOrReplace(dictionaries);
                    return initFeedbackType();
                });
    }

    @Override
    public Observable<String> compressImage(String filePath, String targetPath) {
        // Returns ImageUtils' Observable unchanged, passing the held Context.
        return ImageUtils.compressImage(filePath, targetPath, context);
    }

    @Override
    public Observable<Boolean> submitFeedback(String type, String content) {
        // The form sends the chosen type under "type" and the text under "message"; a null type or
        // content is put into the map as is.
        Map<String, String> body = new HashMap<>();
        body.put("type", type);
        body.put("message", content);
        return Network.checkNetwork(context, Network.getApis(context).sendFeedback(body))
                .compose(Network.check());
    }

    /**
     * Each dictionary value becomes a menu code and its label becomes the text. No entry is
     * preselected, and no "all" entry is added.
     */
    private List<CodeName> initFeedbackType() {
        List<Dictionary> dictionaries = dictionaryHelper.getListByType("feedbackType");
        List<CodeName> feedbackTypes = new ArrayList<>();
        for (Dictionary dictionary : dictionaries) {
            CodeName codeName = new CodeName(dictionary.getValue(), dictionary.getLabel(), false);
            feedbackTypes.add(codeName);
        }
        return feedbackTypes;
    }

}
