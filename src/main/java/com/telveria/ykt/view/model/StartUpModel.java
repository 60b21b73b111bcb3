/*
 * Fetches start-up data from the dictionary APIs: the full dictionary list, plus paged teacher and
 * assistant-teacher info. Each call is wrapped in Network.checkNetwork and composed with
 * Network.check. The returned entries share the Dictionary type that DictionaryHelper reads
 * locally.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.AssistTeacherResult;
import com.telveria.ykt.network.entity.TeacherResult;
import com.telveria.ykt.view.contract.IActivityStartUpContract;

import io.reactivex.Observable;

import java.util.List;

public class StartUpModel implements IActivityStartUpContract.Model {
    private Context context;

    public StartUpModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<List<Dictionary>> getAllDict() {
        return Network.checkNetwork(context, Network.getDictApis(context).getAllDict()).compose(Network.check());
    }

    @Override
    public Observable<TeacherResult> getTeacherInfo(int page, int pageSize) {
        // page and pageSize are passed unchanged to the API, with no range checks.
        return Network.checkNetwork(context, Network.getDictApis(context).getTeacherInfo(page,pageSize)).compose(Network.check());
    }

    @Override
    public Observable<AssistTeacherResult> getAssistTeacherInfo(int page, int pageSize) {
        return Network.checkNetwork(context, Network.getDictApis(context).getAssistTeacherInfo(page,pageSize)).compose(Network.check());
    }
}
