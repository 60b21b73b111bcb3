/*
 * Builds a StudentInfoPostBody with only the school set and sends it through updateStudentInfo,
 * wrapped by Network.checkNetwork and composed with Network.check(). The presenter subscribes to
 * the result.
 */
package com.telveria.ykt.ui.personalinfoedit.schoolmodify;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.StudentInfoPostBody;

import io.a.ab;

public class SchoolModifyModel implements SchoolModifyContract.ContactAssistTeacherModelContract {
    private Context context;

    public SchoolModifyModel(Context context) {
        this.context = context;
    }

    @Override
    public ab<String> updateSchool(String schoolName) {
        StudentInfoPostBody body = new StudentInfoPostBody();
        body.setSchool(schoolName);

        return Network.checkNetwork(context, Network.getApis(context).updateStudentInfo(body))
                .compose(Network.check());
    }
}
