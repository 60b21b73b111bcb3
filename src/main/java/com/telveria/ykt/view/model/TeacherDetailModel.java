/*
 * Model for the IActivityTeacherDetailContract screen, which only keeps the given Context and
 * declares no other members.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.view.contract.IActivityTeacherDetailContract;

public class TeacherDetailModel implements IActivityTeacherDetailContract.Model {
    private Context context;

    public TeacherDetailModel(Context context) {
        this.context = context;
    }
}
