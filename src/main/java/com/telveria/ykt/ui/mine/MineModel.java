/*
 * Gives the mine screen its data by calling the remote APIs: user info, client version reporting,
 * password change, messages, student info, sub-users and grades. Each method builds the API call,
 * passes it through Network.checkNetwork with the stored context, then applies Network.check() and
 * returns the Observable. The class holds no other state, and a request is made only when a caller
 * subscribes.
 */
package com.telveria.ykt.ui.mine;

import android.content.Context;

import com.telveria.ykt.device.DeviceInfo;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.MessageInfoResult;
import com.telveria.ykt.network.entity.NewPasswordPostBody;
import com.telveria.ykt.network.entity.StudentInfo;
import com.telveria.ykt.network.entity.SubUserInfo;
import com.telveria.ykt.network.entity.UserClientVersionPostBody;
import com.telveria.ykt.network.entity.UserClientVersionResult;
import com.telveria.ykt.network.entity.UserResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MineModel implements MineContract.ModelContract {
    /**
     * Used each time to get the API instance and to check the network.
     */
    private Context context;

    public MineModel(Context context) {
        this.context = context;
    }

    @Override
    public Observable<UserResult> fetchUserInfo() {
        return Network.checkNetwork(context, Network.getApis(context).getUserInfo("Android", null))
                .compose(Network.check());
    }

    @Override
    public Observable<UserClientVersionResult> updateClientVersion() {
        // Builds an @-joined string of the fixed app version, system version, device model and
        // brand, for example 2.11.19@<system>@<model>@<brand>.
        StringBuffer sb = new StringBuffer()
                .append("2.11.19").append("@")
                .append(DeviceInfo.getSystemVersion()).append("@")
                .append(DeviceInfo.getDeviceModel()).append("@")
                .append(DeviceInfo.getDeviceBrand());

        UserClientVersionPostBody body = new UserClientVersionPostBody();
        body.setClientType("Android");
        body.setVersion(sb.toString());
        return Network.checkNetwork(context, Network.getApis(context).updateUserClientVersion(body))
                .compose(Network.check());
    }

    @Override
    public Observable<Boolean> setNewPassword2(String newPassword) {
        NewPasswordPostBody body = new NewPasswordPostBody();
        body.setNewPassword(newPassword);
        return Network.checkNetwork(context, Network.getApis(context).setNewPassword(body))
                .compose(Network.check());
    }

    @Override
    public Observable<MessageInfoResult> getMessageList(int page, int size, String sessionId) {
        // Page, size and sessionId are passed through as given; the fourth argument is always
        // null.
        return Network.checkNetwork(context, Network.getApis(context)
                .getMineMessageList(page, size, sessionId, null))
                .compose(Network.check());
    }

    @Override
    public Observable<StudentInfo> getStudentInfo2() {
        return Network.checkNetwork(context, Network.getApis(context).getStudentInfo())
                .compose(Network.check());
    }

    @Override
    public Observable<List<SubUserInfo>> getSubUsers() {
        return Network.checkNetwork(context, Network.getApis(context).getUsers())
                .compose(Network.check());
    }

    @Override
    public Observable<Map<String, Integer>> getUsersGrade2() {
        return Network.checkNetwork(context, Network.getApis(context).getUsersGrade())
                .compose(Network.check());
    }
}
