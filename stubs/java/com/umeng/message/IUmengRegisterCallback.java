// Stand-in for Umeng push (served, but its classes fail the JVM's verifier here): registration result.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
