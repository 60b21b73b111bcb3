/*
 * Updates the student's school by posting a StudentInfoPostBody that carries only the school
 * field. The post goes through Network.checkNetwork and Network.check, and the server's String
 * result is emitted.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.StudentInfoPostBody;
import com.telveria.ykt.view.contract.IActivitySchoolModifyContract;

import io.reactivex.Observable;

public class SchoolModifyModel implements IActivitySchoolModifyContract.Model {
    private Context context;

    public SchoolModifyModel(Context context){
        this.context = context;
    }

    @Override
    public Observable<String> modifySchool(String school) {
        StudentInfoPostBody studentInfoPostBody = new StudentInfoPostBody();
        // This is the same updateStudentInfo endpoint that PersonalInfoEditModel.modifyGrade uses,
        // and each of the two sets a single field.
        studentInfoPostBody.setSchool(school);
        return Network.checkNetwork(context, Network.getApis(context).updateStudentInfo(studentInfoPostBody)).compose(Network.check());
    }
}
